/*
 * Passes its login fragment to LoginFragmentNormal.startGoogleLogin on each click, exactly as
 * NormalGoogleClickListener does.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentNormal;

public class NormalGoogleAltClickListener implements View.OnClickListener {
    public final LoginFragmentNormal fragment;

    public NormalGoogleAltClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginFragmentNormal.startGoogleLogin(fragment);
    }
}
