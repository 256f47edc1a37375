package com.torrora.android.sdk.activity;

import android.view.View;

public class BindAppleClickListener implements View.OnClickListener {

    public final HWAccountCenterActivity activity;

    public BindAppleClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Passes this activity, its current Apple bind state and the fixed tag "16" to
        // startBindThirdLogin.
        com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.startBindThirdLogin(this.activity, this.activity.bindInfo.isBindApple(), "16");
    }
}
