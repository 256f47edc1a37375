package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.g.b;

/**
 * Naver entry click: logs, then passes the fragment's current host activity to its
 * hobnailedcentury handler.
 */
public class NaverClickListener implements View.OnClickListener {

    public final b fragment;

    public NaverClickListener(b fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("LoginFragmentKorea", "naverTV");
        b mLoginFragmentKorea = this.fragment;
        mLoginFragmentKorea.hobnailedcentury.login(mLoginFragmentKorea.getActivity());
    }
}
