/*
 * Turns a tap on the Korea fragment's free-play option into a guest login through the fragment's
 * listener. No login object or activity is involved.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentKorea;

public class KoreaFreePlayClickListener implements View.OnClickListener {
    public final LoginFragmentKorea fragment;

    public KoreaFreePlayClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentKorea", "freePlayTV");
        fragment.listener.loginAsGuest();
    }
}
