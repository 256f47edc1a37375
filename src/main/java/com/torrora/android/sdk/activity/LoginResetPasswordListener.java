/*
 * Listener for the reset-password step of the login screen, whose activity reference is final and
 * set once in the constructor.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.e.ResetPasswordFragment;

/**
 * Keeps only a reference to the login activity and declares no methods of its own.
 */
public class LoginResetPasswordListener implements ResetPasswordFragment.Callback {

    public final HWLoginActivity activity;

    public LoginResetPasswordListener(HWLoginActivity activity) {
        this.activity = activity;
    }
}
