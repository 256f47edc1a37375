/*
 * Hands its login fragment to the static LoginFragmentNormal.startGoogleLogin on each click. The
 * clicked view is ignored, so one instance can serve several buttons.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentNormal;

public class NormalGoogleClickListener implements View.OnClickListener {
    public final LoginFragmentNormal fragment;

    public NormalGoogleClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginFragmentNormal.startGoogleLogin(fragment);
    }
}
