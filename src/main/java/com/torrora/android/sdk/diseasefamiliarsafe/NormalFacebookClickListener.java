package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.c;

public class NormalFacebookClickListener implements View.OnClickListener {
    public final c fragment;

    public NormalFacebookClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reservemenddisk.login(fragment.getActivity());
    }
}
