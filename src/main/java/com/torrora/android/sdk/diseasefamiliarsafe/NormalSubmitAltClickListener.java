package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.c;

public class NormalSubmitAltClickListener implements View.OnClickListener {
    public final c fragment;

    public NormalSubmitAltClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        c.lorberex(fragment);
    }
}
