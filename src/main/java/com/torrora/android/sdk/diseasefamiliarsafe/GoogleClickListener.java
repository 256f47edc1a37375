/*
 * Wires the Google sign-in entry of LoginFragmentNormal. The click makes no checks of its own and
 * leaves all login work to the fragment's static method.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentNormal;

/**
 * Google entry click; logs and delegates to LoginFragmentNormal.startGoogleLogin.
 */
public class GoogleClickListener implements View.OnClickListener {

    public final LoginFragmentNormal fragment;

    public GoogleClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("QGLoginFragment", "googleNewTV onClick");
        LoginFragmentNormal.startGoogleLogin(this.fragment);
    }
}
