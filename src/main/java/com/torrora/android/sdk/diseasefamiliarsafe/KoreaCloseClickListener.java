package com.torrora.android.sdk.diseasefamiliarsafe;

import com.torrora.android.sdk.g.b;

public class KoreaCloseClickListener implements android.view.View.OnClickListener {
    public final b fragment;

    public KoreaCloseClickListener(b fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        android.util.Log.d("LoginFragmentKorea", "closeFL onclick");
        fragment.fishermanpassioninvent();
    }
}
