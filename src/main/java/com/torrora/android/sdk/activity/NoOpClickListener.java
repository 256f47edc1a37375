/*
 * Click listener that accepts the click and does nothing.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
