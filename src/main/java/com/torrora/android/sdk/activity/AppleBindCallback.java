/*
 * Receives the outcome of the sign-in that BindThirdLoginActivity starts for a bind. A successful
 * sign-in goes to the presenter's bindAccount while a loading dialog shows. Every other outcome,
 * including the final bind success, closes the activity.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback;

public class AppleBindCallback extends ThirdLoginCallback {

  public final BindThirdLoginActivity activity;

  public AppleBindCallback(BindThirdLoginActivity activity) {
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
    // Only userId and the fixed code "16" are sent; the other values are dropped.
    activity.presenter.bindAccount(userId, "16");
    activity.showLoadingDialog(activity.getString(R.string.qg_msg_committing));
  }

  @Override
  public void onFailure(String reason) {
    activity.finish();
  }
}
