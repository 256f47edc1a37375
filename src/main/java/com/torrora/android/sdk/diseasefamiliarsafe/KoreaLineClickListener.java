package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.b;

public class KoreaLineClickListener implements View.OnClickListener {
    public final b fragment;

    public KoreaLineClickListener(b fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentKorea", "lineTV");
        fragment.electronicscluesphenodont.login(fragment.getActivity());
    }
}
