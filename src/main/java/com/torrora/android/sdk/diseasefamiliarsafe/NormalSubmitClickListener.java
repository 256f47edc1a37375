package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.c;

// ClickListeners: LoginFragmentNormal(c)
public class NormalSubmitClickListener implements View.OnClickListener {
    public final c fragment;

    public NormalSubmitClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        c.lorberex(fragment);
    }
}
