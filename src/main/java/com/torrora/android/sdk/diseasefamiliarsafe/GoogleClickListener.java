package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.g.c;

/**
 * Google entry click; logs and delegates to the fragment's static lorberex
 * helper.
 */
public class GoogleClickListener implements View.OnClickListener {

    public final c fragment;

    public GoogleClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("QGLoginFragment", "googleNewTV onClick");
        c.lorberex(this.fragment);
    }
}
