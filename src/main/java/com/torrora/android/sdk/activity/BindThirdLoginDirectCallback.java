package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback;

public class BindThirdLoginDirectCallback extends ThirdLoginCallback {

  public final BindThirdLoginActivity activity;

  public BindThirdLoginDirectCallback(BindThirdLoginActivity activity) {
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
      String uid,
      String password,
      String twoFactorAuthKey,
      String twoFactorCode,
      String trustDevice) {
    // The committing message is shown before the request starts, the reverse of the Genre
    // callbacks.
    activity.propertymesoblast(activity.getString(R.string.qg_msg_committing));
    activity.fishermanpassioninvent_3.unbindAccount(
        uid, password, trustDevice, twoFactorAuthKey, twoFactorCode);
  }

  @Override
  public void onFailure(String varietysteadily) {
    activity.finish();
  }
}
