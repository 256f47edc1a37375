package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback;

/**
 * Every outcome except the credentials callback finishes the activity; that one keeps it open and
 * shows the committing message.
 */
public class BindThirdLoginGenreCallback extends ThirdLoginCallback {

  public final BindThirdLoginActivity activity;

  public BindThirdLoginGenreCallback(BindThirdLoginActivity activity) {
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
      String uid,
      String password,
      String twoFactorAuthKey,
      String twoFactorCode,
      String trustDevice) {
    // trustDevice arrives last but is passed third; keep this order if either signature changes.
    activity.fishermanpassioninvent_3.unbindAccount(
        uid, password, trustDevice, twoFactorAuthKey, twoFactorCode);
    activity.propertymesoblast(activity.getString(R.string.qg_msg_committing));
  }

  @Override
  public void onFailure(String varietysteadily) {
    activity.finish();
  }
}
