package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.g.b;

/**
 * Facebook entry click: logs, then passes the fragment's current host activity to its
 * diseasefamiliarsafe handler.
 */
public class FacebookClickListener implements View.OnClickListener {

    public final b fragment;

    public FacebookClickListener(b fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("LoginFragmentKorea", "facebookTV");
        b mLoginFragmentKorea = this.fragment;
        mLoginFragmentKorea.diseasefamiliarsafe.login(mLoginFragmentKorea.getActivity());
    }
}
