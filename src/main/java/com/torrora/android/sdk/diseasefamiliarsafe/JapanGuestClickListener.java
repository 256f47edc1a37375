package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.activity.mesmerizednitrogenmight;
import com.torrora.android.sdk.g.a;

public class JapanGuestClickListener implements View.OnClickListener {
    public final a fragment;

    public JapanGuestClickListener(a fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentJapan", "guest");
        ((mesmerizednitrogenmight) fragment.rendalio_4).accordinglypatch();
    }
}
