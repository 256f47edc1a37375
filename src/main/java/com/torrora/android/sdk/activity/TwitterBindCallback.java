/*
 * Binds a third-party sign-in result to the current account. On credentials,
 * BindThirdLoginActivity shows a committing dialog and its presenter sends the bind; failure,
 * cancel and bind success all finish the activity.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback;

/**
 * Like AppleBindCallback but with code "10", and the message is shown before the request.
 */
public class TwitterBindCallback extends ThirdLoginCallback {

  /**
   * Owner of the presenter and of the dialog; it is finished on every outcome except onSuccess.
   */
  public final BindThirdLoginActivity activity;

  public TwitterBindCallback(BindThirdLoginActivity activity) {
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
    activity.showLoadingDialog(activity.getString(R.string.qg_msg_committing));
    // Only userId is forwarded; the other values are ignored.
    activity.presenter.bindAccount(userId, "10");
  }

  @Override
  public void onFailure(String reason) {
    activity.finish();
  }
}
