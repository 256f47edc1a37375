/*
 * Third-party login callback for the bind screen that turns a successful sign-in into an unbind
 * request through the activity's presenter.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback;

/**
 * Every outcome except the credentials callback finishes the activity; that one keeps it open and
 * shows the committing message.
 */
public class LineUnbindCallback extends ThirdLoginCallback {

  public final BindThirdLoginActivity activity;

  public LineUnbindCallback(BindThirdLoginActivity activity) {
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
    // The dialog is shown after the request is sent, the reverse of the order NaverUnbindCallback
    // uses.
    activity.showLoadingDialog(activity.getString(R.string.qg_msg_committing));
  }

  @Override
  public void onFailure(String reason) {
    activity.finish();
  }
}
