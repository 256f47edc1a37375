package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.g.b;

public class KoreaGoogleClickListener implements View.OnClickListener {
    public final b fragment;

    public KoreaGoogleClickListener(b fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("LoginFragmentKorea", "googleTV");
        fragment.worrywallchimney.login(fragment.getActivity());
    }
}
