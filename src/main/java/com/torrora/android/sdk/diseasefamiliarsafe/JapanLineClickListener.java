package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.a;

public class JapanLineClickListener implements View.OnClickListener {
    public final a fragment;

    public JapanLineClickListener(a fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentJapan", "lineTV");
        fragment.elsewhereforty.login(fragment.getActivity());
    }
}
