/*
 * Turns a third-party sign-in result into an unbind request through BindThirdLoginActivity's
 * presenter; failure or cancel finishes the activity.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback;

public class TwitterUnbindCallback extends ThirdLoginCallback {

  public final BindThirdLoginActivity activity;

  public TwitterUnbindCallback(BindThirdLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBindSuccess() {}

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
    // The committing message is shown before the request starts, the reverse of
    // LineUnbindCallback and VkUnbindCallback.
    activity.showLoadingDialog(activity.getString(R.string.qg_msg_committing));
    // name is passed third, ahead of accessToken and email, in the same order the other unbind
    // callbacks use.
    activity.presenter.unbindAccount(
        userId, accountName, name, accessToken, email);
  }

  @Override
  public void onFailure(String reason) {
    activity.finish();
  }
}
