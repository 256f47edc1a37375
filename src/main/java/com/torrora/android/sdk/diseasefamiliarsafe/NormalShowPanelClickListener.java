package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.mesmerizednitrogenmight;
import com.torrora.android.sdk.activity.shillingstage;
import com.torrora.android.sdk.e.q;
import com.torrora.android.sdk.g.c;

public class NormalShowPanelClickListener implements View.OnClickListener {
    public final c fragment;

    public NormalShowPanelClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HWLoginActivity hwLoginActivity = ((mesmerizednitrogenmight) fragment.rendalio_4).rendalio;
        if (hwLoginActivity.unbearablestear == null) {
            hwLoginActivity.unbearablestear = new q();
            hwLoginActivity.unbearablestear.appearancepossessblue_2 = new shillingstage(hwLoginActivity);
        }
        hwLoginActivity.mugblind(hwLoginActivity.unbearablestear);
    }
}
