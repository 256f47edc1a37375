/*
 * Starts Facebook login from the normal login fragment through its facebookLogin object, run
 * against the host activity, which is null when the fragment is detached.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentNormal;

public class NormalFacebookClickListener implements View.OnClickListener {
    public final LoginFragmentNormal fragment;

    public NormalFacebookClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.facebookLogin.login(fragment.getActivity());
    }
}
