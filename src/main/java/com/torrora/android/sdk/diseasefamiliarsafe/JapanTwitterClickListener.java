/*
 * Starts Twitter login for the Japan login fragment through its twitterLogin object, run against
 * the host activity, which getActivity() returns as null when the fragment is detached.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import com.torrora.android.sdk.g.LoginFragmentJapan;

public class JapanTwitterClickListener implements android.view.View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public JapanTwitterClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        android.util.Log.d("LoginFragmentJapan", "twitter");
        fragment.twitterLogin.login(fragment.getActivity());
    }
}
