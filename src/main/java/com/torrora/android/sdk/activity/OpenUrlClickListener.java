/*
 * Click handler that opens the SDK's help page in HWWebViewActivity.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.torrora.android.sdk.QuickGameSDK;

public class OpenUrlClickListener implements View.OnClickListener {
    public final HWAccountCenterActivity activity;

    public OpenUrlClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, HWWebViewActivity.class);
        // helpUrl is a static field read on each click, so the page opened is whatever value it
        // holds at that moment.
        intent.putExtra("url", QuickGameSDK.helpUrl);
        activity.startActivity(intent);
    }
}
