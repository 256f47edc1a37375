package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.b;

public class KoreaAppleClickListener implements View.OnClickListener {
    public final b fragment;

    public KoreaAppleClickListener(b fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentKorea", "appleTV ");
        fragment.strengthcustom.login(fragment.getActivity());
    }
}
