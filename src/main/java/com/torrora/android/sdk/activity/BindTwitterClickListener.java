/*
 * Click handler that forwards the account center activity and its Twitter bind flag to
 * SdkUtils.startBindThirdLogin.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

public class BindTwitterClickListener implements View.OnClickListener {

  public final HWAccountCenterActivity activity;

  public BindTwitterClickListener(HWAccountCenterActivity activity) {
    this.activity = activity;
  }

  /**
   * The bind flag is read from bindInfo on every click, so it reflects the state at that moment
   * rather than at construction.
   */
  @Override
  public void onClick(View view) {
    // Sends code "10", the same code TwitterBindCallback uses.
    com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.startBindThirdLogin(
        activity,
        activity.bindInfo.isBindTwitter(),
        "10");
  }
}
