/*
 * Turns a third-party sign-in result into an unbind request. The credentials go to
 * BindThirdLoginActivity's presenter, and every other outcome finishes the activity.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback;

/**
 * Same behaviour as LineUnbindCallback: all outcomes but the credentials one finish the
 * activity.
 */
public class VkUnbindCallback extends ThirdLoginCallback {

  /**
   * Supplies the presenter and the dialog; it is set once in the constructor and never replaced.
   */
  public final BindThirdLoginActivity activity;

  public VkUnbindCallback(BindThirdLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBindSuccess() {
    activity.finish();
  }

  @Override
  public void onCancel() {
    activity.finish();
  }

  @Override
  public void onSuccess(
      String userId,
      String accountName,
      String accessToken,
      String email,
      String name) {
    // name arrives last but is passed third; keep this order if either signature changes.
    activity.presenter.unbindAccount(
        userId, accountName, name, accessToken, email);
    // The dialog appears only after the request has been handed to the presenter.
    activity.showLoadingDialog(activity.getString(R.string.qg_msg_committing));
  }

  @Override
  public void onFailure(String reason) {
    activity.finish();
  }
}
