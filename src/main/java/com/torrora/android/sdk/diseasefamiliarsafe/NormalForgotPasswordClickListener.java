/*
 * Click handling for the login page. The host is found through fragment.listener rather than
 * getActivity(), and the cached page lives on that activity, so it outlives both this listener and
 * the fragment.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.HWLoginCallback;
import com.torrora.android.sdk.activity.LoginSendCodeListener;
import com.torrora.android.sdk.e.SendCodeFragment;
import com.torrora.android.sdk.g.LoginFragmentNormal;

/**
 * Shows the forgot-password page (SendCodeFragment) held by the HWLoginActivity, reusing one
 * instance across clicks.
 */
public class NormalForgotPasswordClickListener implements View.OnClickListener {

    /**
     * Only its listener is read, on each click.
     */
    public final LoginFragmentNormal fragment;

    public NormalForgotPasswordClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException unless listener is a HWLoginCallback.
        HWLoginActivity activity = ((HWLoginCallback) this.fragment.listener).activity;
        // Creates the page lazily on first use
        if (activity.forgotPasswordPage == null) {
            activity.forgotPasswordPage = new SendCodeFragment();
            // Wired only at creation, so later clicks keep the first listener.
            activity.forgotPasswordPage.listener = new LoginSendCodeListener(activity);
        }
        // showPage receives the same instance on every click after the first, so fields set on the
        // page earlier are still there.
        activity.showPage(activity.forgotPasswordPage);
    }
}
