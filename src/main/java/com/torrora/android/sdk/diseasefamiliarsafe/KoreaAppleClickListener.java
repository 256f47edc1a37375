/*
 * Starts Apple login for the Korea login fragment through its appleLogin object, run against the
 * host activity, which getActivity() returns as null when the fragment is detached.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentKorea;

public class KoreaAppleClickListener implements View.OnClickListener {
    public final LoginFragmentKorea fragment;

    public KoreaAppleClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentKorea", "appleTV ");
        fragment.appleLogin.login(fragment.getActivity());
    }
}
