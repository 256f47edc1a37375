/*
 * Starts Google login for the Korea login fragment through its googleLogin object, run against the
 * host activity, which getActivity() returns as null when the fragment is detached.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentKorea;

public class KoreaGoogleClickListener implements View.OnClickListener {
    public final LoginFragmentKorea fragment;

    public KoreaGoogleClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("LoginFragmentKorea", "googleTV");
        fragment.googleLogin.login(fragment.getActivity());
    }
}
