package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentKorea;

/**
 * Naver entry click: logs, then passes the fragment's current host activity to its
 * naverLogin.
 */
public class NaverClickListener implements View.OnClickListener {

    public final LoginFragmentKorea fragment;

    public NaverClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("LoginFragmentKorea", "naverTV");
        fragment.naverLogin.login(fragment.getActivity());
    }
}
