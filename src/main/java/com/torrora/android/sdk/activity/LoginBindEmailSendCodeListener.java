/*
 * Keeps the login activity in a final field, set once in the constructor, so the send-code
 * callbacks of the email binding step can reach it.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.e.BindEmailSendCodeFragment;

/**
 * Ties BindEmailSendCodeFragment callbacks to the login activity; adds no overrides itself.
 */
public class LoginBindEmailSendCodeListener implements BindEmailSendCodeFragment.OnSendCodeListener {

    public final HWLoginActivity activity;

    public LoginBindEmailSendCodeListener(HWLoginActivity activity) {
        this.activity = activity;
    }
}
