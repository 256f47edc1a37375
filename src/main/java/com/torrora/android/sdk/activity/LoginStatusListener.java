package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.e.SendCodeFragment;

/**
 * Ties SendCodeFragment callbacks to the login activity; adds no overrides itself.
 */
public class LoginStatusListener implements SendCodeFragment.Listener {

    public final HWLoginActivity activity;

    public LoginStatusListener(HWLoginActivity activity) {
        this.activity = activity;
    }
}
