package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.http.BindHelper;

public class BindEmailClickListener implements View.OnClickListener {
    public final HWAccountCenterActivity activity;

    public BindEmailClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the current email bind flag on to BindHelper.bindEmail.
        BindHelper.bindEmail(activity, activity.accountInfo.isBindEmail());
    }
}
