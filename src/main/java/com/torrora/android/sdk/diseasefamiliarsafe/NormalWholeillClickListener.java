package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.c;

public class NormalWholeillClickListener implements View.OnClickListener {
    public final c fragment;

    public NormalWholeillClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.wholeill.login();
    }
}
