/*
 * Carries a final reference to the login activity, set once in the constructor, for the register
 * step's callbacks.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.e.RegisterFragment;

/**
 * Ties RegisterFragment callbacks to the login activity; adds no overrides itself.
 */
public class LoginRegisterListener implements RegisterFragment.Listener {

    public final HWLoginActivity activity;

    public LoginRegisterListener(HWLoginActivity activity) {
        this.activity = activity;
    }
}
