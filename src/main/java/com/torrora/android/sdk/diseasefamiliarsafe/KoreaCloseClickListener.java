/*
 * Closes the Korea login fragment from its close control by taking the same onBackPressed path as
 * the back key, after a debug log.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import com.torrora.android.sdk.g.LoginFragmentKorea;

public class KoreaCloseClickListener implements android.view.View.OnClickListener {
    public final LoginFragmentKorea fragment;

    public KoreaCloseClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        android.util.Log.d("LoginFragmentKorea", "closeFL onclick");
        fragment.onBackPressed();
    }
}
