/*
 * Starts LINE login for the Japan login fragment through its lineLogin object, run against the
 * host activity, which getActivity() returns as null when the fragment is detached.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentJapan;

public class JapanLineClickListener implements View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public JapanLineClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentJapan", "lineTV");
        fragment.lineLogin.login(fragment.getActivity());
    }
}
