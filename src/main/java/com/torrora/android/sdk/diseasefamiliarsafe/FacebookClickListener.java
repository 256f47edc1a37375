package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentKorea;

/**
 * Facebook entry click: logs, then passes the fragment's current host activity to its
 * facebookLogin.
 */
public class FacebookClickListener implements View.OnClickListener {

    public final LoginFragmentKorea fragment;

    public FacebookClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("LoginFragmentKorea", "facebookTV");
        fragment.facebookLogin.login(fragment.getActivity());
    }
}
