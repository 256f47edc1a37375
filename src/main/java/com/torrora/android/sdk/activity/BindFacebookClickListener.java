package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.frenchpractisehardliners.SdkUtils;

public class BindFacebookClickListener implements View.OnClickListener {

    public final HWAccountCenterActivity activity;

    public BindFacebookClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes the current Facebook bind flag and the type code "6" on to startBindThirdLogin.
        SdkUtils.startBindThirdLogin(activity, activity.bindInfo.isBindFacebook(), "6");
    }
}
