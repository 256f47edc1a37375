package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.activity.mesmerizednitrogenmight;
import com.torrora.android.sdk.g.a;
import com.torrora.android.sdk.g.c;
import com.torrora.android.sdk.g.e;

public class JapanEmailClickListener implements View.OnClickListener {
    public final a fragment;

    public JapanEmailClickListener(a fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentJapan", "email");
        mesmerizednitrogenmight hwMainActivity = (mesmerizednitrogenmight) fragment.rendalio_4;
        e fragmentNew = new c();
        fragmentNew.rendalio_4 = hwMainActivity.rendalio.tiredafrica;
        hwMainActivity.rendalio.mugblind(fragmentNew);
    }
}
