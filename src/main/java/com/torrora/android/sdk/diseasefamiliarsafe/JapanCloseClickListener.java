package com.torrora.android.sdk.diseasefamiliarsafe;

import com.torrora.android.sdk.g.a;

public class JapanCloseClickListener implements android.view.View.OnClickListener {
    public final a fragment;

    public JapanCloseClickListener(a fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        android.util.Log.d("LoginFragmentJapan", "closeFL onclick");
        fragment.fishermanpassioninvent();
    }
}
