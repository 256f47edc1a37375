/*
 * Click handler that passes the account center activity, its current Google bind flag from
 * bindInfo and the code "8" to SdkUtils.startBindThirdLogin.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

public class BindGoogleClickListener implements View.OnClickListener {

  public final HWAccountCenterActivity activity;

  public BindGoogleClickListener(HWAccountCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.startBindThirdLogin(
        activity, activity.bindInfo.isBindGoogle(), "8");
  }
}
