/*
 * A tap on the normal login fragment's return control leaves nothing here. It runs a guest login
 * through the fragment's listener.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentNormal;

public class NormalReturnClickListener implements View.OnClickListener {
    public final LoginFragmentNormal fragment;

    public NormalReturnClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.loginAsGuest();
    }
}
