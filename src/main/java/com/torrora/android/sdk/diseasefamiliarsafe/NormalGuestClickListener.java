/*
 * Forwards a click to loginAsGuest on the fragment's listener. The listener is read at click time,
 * so one replaced after setup is the one called.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentNormal;

public class NormalGuestClickListener implements View.OnClickListener {
    public final LoginFragmentNormal fragment;

    public NormalGuestClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.loginAsGuest();
    }
}
