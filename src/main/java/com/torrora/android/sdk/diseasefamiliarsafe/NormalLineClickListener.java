/*
 * Starts the lineLogin flow of the normal login page on click.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentNormal;

/**
 * Line click: passes the fragment's current host activity to its lineLogin.
 */
public class NormalLineClickListener implements View.OnClickListener {

    public final LoginFragmentNormal fragment;

    public NormalLineClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is read at click time, so it is null once the fragment is detached.
        fragment.lineLogin.login(fragment.getActivity());
    }
}
