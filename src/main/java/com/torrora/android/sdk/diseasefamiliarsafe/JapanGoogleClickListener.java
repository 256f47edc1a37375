package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.g.a;

public class JapanGoogleClickListener implements View.OnClickListener {
    public final a fragment;

    public JapanGoogleClickListener(a fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("LoginFragmentJapan", "googleTV");
        fragment.frenchpractisehardliners.login(fragment.getActivity());
    }
}
