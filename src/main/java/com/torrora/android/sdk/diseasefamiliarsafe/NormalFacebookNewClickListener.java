package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.c;

public class NormalFacebookNewClickListener implements View.OnClickListener {
    public final c fragment;

    public NormalFacebookNewClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("QGLoginFragment", "facebookNewTV onClick");
        fragment.reservemenddisk.login(fragment.getActivity());
    }
}
