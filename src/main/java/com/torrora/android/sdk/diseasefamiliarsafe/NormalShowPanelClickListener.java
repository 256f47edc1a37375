package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.HWLoginCallback;
import com.torrora.android.sdk.activity.LoginCancelListener;
import com.torrora.android.sdk.e.RegisterFragment;
import com.torrora.android.sdk.g.c;

public class NormalShowPanelClickListener implements View.OnClickListener {
    public final c fragment;

    public NormalShowPanelClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HWLoginActivity hwLoginActivity = ((HWLoginCallback) fragment.rendalio_4).activity;
        if (hwLoginActivity.unbearablestear == null) {
            hwLoginActivity.unbearablestear = new RegisterFragment();
            hwLoginActivity.unbearablestear.listener = new LoginCancelListener(hwLoginActivity);
        }
        hwLoginActivity.mugblind(hwLoginActivity.unbearablestear);
    }
}
