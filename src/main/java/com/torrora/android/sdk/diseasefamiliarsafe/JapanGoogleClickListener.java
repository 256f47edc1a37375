/*
 * Starts Google login for the Japan login fragment through its googleLogin object, run against the
 * fragment's host activity, which getActivity() returns as null when the fragment is detached.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentJapan;

public class JapanGoogleClickListener implements View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public JapanGoogleClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("LoginFragmentJapan", "googleTV");
        fragment.googleLogin.login(fragment.getActivity());
    }
}
