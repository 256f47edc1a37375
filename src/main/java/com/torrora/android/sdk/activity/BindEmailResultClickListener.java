/*
 * Click handler that ends the bind-email screen, handing result code 1001 back to whichever
 * activity started it.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

public class BindEmailResultClickListener implements View.OnClickListener {
    public final BindEmailActivity activity;

    public BindEmailResultClickListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.setResult(1001);
        activity.finish();
    }
}
