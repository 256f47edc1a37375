/*
 * Holds the login activity for the send-code step, in a final field that the constructor sets
 * once.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.e.SendCodeFragment;

/**
 * Ties SendCodeFragment callbacks to the login activity; adds no overrides itself.
 */
public class LoginSendCodeListener implements SendCodeFragment.Listener {

    public final HWLoginActivity activity;

    public LoginSendCodeListener(HWLoginActivity activity) {
        this.activity = activity;
    }
}
