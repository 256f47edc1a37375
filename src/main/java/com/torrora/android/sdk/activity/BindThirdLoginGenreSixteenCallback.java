package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.tamisesartistphase.unbearablestear;

public class BindThirdLoginGenreSixteenCallback extends unbearablestear {

  public final BindThirdLoginActivity activity;

  public BindThirdLoginGenreSixteenCallback(BindThirdLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void lorberex() {
    activity.finish();
  }

  @Override
  public void rendalio() {
    activity.finish();
  }

  @Override
  public void fishermanpassioninvent(
      String uid,
      String password,
      String twoFactorAuthKey,
      String twoFactorCode,
      String trustDevice) {
    // Only uid and the fixed code "16" are sent; password and two-factor values are dropped.
    activity.fishermanpassioninvent_3.bindAccount(uid, "16");
    activity.propertymesoblast(activity.getString(R.string.qg_msg_committing));
  }

  @Override
  public void accordinglypatch(String varietysteadily) {
    activity.finish();
  }
}
