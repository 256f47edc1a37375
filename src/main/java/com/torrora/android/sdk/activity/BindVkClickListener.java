package com.torrora.android.sdk.activity;

import android.view.View;

public class BindVkClickListener implements View.OnClickListener {

    public final HWAccountCenterActivity activity;

    public BindVkClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Passes this activity, its current VK bind state and the fixed tag "14" to
        // startBindThirdLogin.
        com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.startBindThirdLogin(this.activity, this.activity.bindInfo.isBindVk(), "14");
    }
}
