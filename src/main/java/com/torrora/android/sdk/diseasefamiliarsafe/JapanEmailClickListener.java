/*
 * Moves from the Japan login page to the email login page when the email option is tapped, by
 * building a fresh LoginFragmentNormal and handing it to the hosting activity.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginCallback;
import com.torrora.android.sdk.g.LoginFragmentJapan;
import com.torrora.android.sdk.g.LoginFragmentNormal;
import com.torrora.android.sdk.g.LoginFlow;

public class JapanEmailClickListener implements View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public JapanEmailClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("LoginFragmentJapan", "email");
        // The cast throws ClassCastException unless the fragment's listener is an HWLoginCallback.
        // Its activity supplies both the login listener and showPage.
        HWLoginCallback loginCallback = (HWLoginCallback) fragment.listener;
        LoginFlow emailLoginFragment = new LoginFragmentNormal();
        // The new page reports to the activity's login listener, not to the Japan fragment's
        // listener.
        emailLoginFragment.listener = loginCallback.activity.loginListener;
        loginCallback.activity.showPage(emailLoginFragment);
    }
}
