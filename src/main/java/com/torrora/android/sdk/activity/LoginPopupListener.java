package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.e.BindDialog;

/**
 * Ties BindDialog callbacks to the login activity; adds no overrides itself.
 */
public class LoginPopupListener implements BindDialog.Listener {

    public final HWLoginActivity activity;

    public LoginPopupListener(HWLoginActivity activity) {
        this.activity = activity;
    }
}
