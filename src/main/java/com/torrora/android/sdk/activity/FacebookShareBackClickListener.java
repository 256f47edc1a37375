/*
 * Click handler that calls the share activity's onBackPressed, so a click has the same effect as
 * pressing the system back key.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

public class FacebookShareBackClickListener implements View.OnClickListener {

  public final FacebookShareActivity activity;

  public FacebookShareBackClickListener(FacebookShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
