/*
 * Turns a tap on the guest option into a guest login through the Japan fragment's listener. Unlike
 * the provider buttons, no login object or activity is passed.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentJapan;

public class JapanGuestClickListener implements View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public JapanGuestClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentJapan", "guest");
        fragment.listener.loginAsGuest();
    }
}
