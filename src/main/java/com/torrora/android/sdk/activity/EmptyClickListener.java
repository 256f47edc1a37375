/*
 * Click handler whose onClick ignores every click, so a view given it reacts to nothing.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
    // do nothing
  }
}
