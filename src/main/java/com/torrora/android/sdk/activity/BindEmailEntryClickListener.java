/*
 * Account center click handler that opens the email bind screen through SdkUtils.startBindEmail.
 * It reads bindInfo when the click happens, not when the listener is set, so a change to the email
 * binding made in between is taken into account.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.frenchpractisehardliners.SdkUtils;

public class BindEmailEntryClickListener implements View.OnClickListener {
    public final HWAccountCenterActivity activity;

    public BindEmailEntryClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes the current email bind flag on to startBindEmail.
        SdkUtils.startBindEmail(activity, activity.bindInfo.isBindEmail());
    }
}
