package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback;

/**
 * Same behaviour as BindThirdLoginGenreCallback: all outcomes but the credentials one finish the
 * activity.
 */
public class BindThirdLoginGenreCallbackAlt extends ThirdLoginCallback {

  public final BindThirdLoginActivity activity;

  public BindThirdLoginGenreCallbackAlt(BindThirdLoginActivity activity) {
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
