/*
 * Binds a ChoiceBar.Listener to the share activity; it adds no methods, keeping whatever behaviour
 * the interface itself defines.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.facebook.ui.view.ChoiceBar;

public class FacebookShareChoiceListener implements ChoiceBar.Listener {

  public final FacebookShareActivity activity;

  public FacebookShareChoiceListener(FacebookShareActivity activity) {
    this.activity = activity;
  }
}
