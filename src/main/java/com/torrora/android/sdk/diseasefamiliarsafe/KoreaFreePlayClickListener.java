package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginCallback;
import com.torrora.android.sdk.g.b;

public class KoreaFreePlayClickListener implements View.OnClickListener {
    public final b fragment;

    public KoreaFreePlayClickListener(b fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentKorea", "freePlayTV");
        ((HWLoginCallback) fragment.rendalio_4).onRetry();
    }
}
