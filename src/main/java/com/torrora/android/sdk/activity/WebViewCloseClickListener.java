/*
 * Click handler for the web view's close button that finishes HWWebViewActivity and returns to the
 * screen below.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

public class WebViewCloseClickListener implements View.OnClickListener {
    public final HWWebViewActivity activity;

    public WebViewCloseClickListener(HWWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
