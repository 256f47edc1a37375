/*
 * Opens the register page from the normal login page. The host HWLoginActivity is reached through
 * the fragment's listener, the RegisterFragment is made once and cached there, and showPage
 * displays it.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.HWLoginCallback;
import com.torrora.android.sdk.activity.LoginRegisterListener;
import com.torrora.android.sdk.e.RegisterFragment;
import com.torrora.android.sdk.g.LoginFragmentNormal;

public class NormalRegisterClickListener implements View.OnClickListener {
    public final LoginFragmentNormal fragment;

    public NormalRegisterClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException when the listener is not an HWLoginCallback.
        HWLoginActivity hwLoginActivity = ((HWLoginCallback) fragment.listener).activity;
        if (hwLoginActivity.registerPage == null) {
            hwLoginActivity.registerPage = new RegisterFragment();
            // Set only when the page is first made; later clicks reuse the same page and listener.
            hwLoginActivity.registerPage.listener = new LoginRegisterListener(hwLoginActivity);
        }
        hwLoginActivity.showPage(hwLoginActivity.registerPage);
    }
}
