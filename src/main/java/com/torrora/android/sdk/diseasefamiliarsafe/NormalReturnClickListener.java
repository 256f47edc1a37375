package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginCallback;
import com.torrora.android.sdk.g.c;

public class NormalReturnClickListener implements View.OnClickListener {
    public final c fragment;

    public NormalReturnClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((HWLoginCallback) fragment.rendalio_4).onRetry();
    }
}
