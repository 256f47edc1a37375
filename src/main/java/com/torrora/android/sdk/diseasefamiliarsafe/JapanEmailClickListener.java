package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginCallback;
import com.torrora.android.sdk.g.a;
import com.torrora.android.sdk.g.c;
import com.torrora.android.sdk.g.LoginFlow;

public class JapanEmailClickListener implements View.OnClickListener {
    public final a fragment;

    public JapanEmailClickListener(a fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentJapan", "email");
        HWLoginCallback hwMainActivity = (HWLoginCallback) fragment.rendalio_4;
        LoginFlow fragmentNew = new c();
        fragmentNew.rendalio_4 = hwMainActivity.activity.tiredafrica;
        hwMainActivity.activity.mugblind(fragmentNew);
    }
}
