package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.e.CancelDialog;

/**
 * Ties CancelDialog callbacks to the login activity; adds no overrides itself.
 */
public class LoginCancelListener implements CancelDialog.Listener {

    public final HWLoginActivity activity;

    public LoginCancelListener(HWLoginActivity activity) {
        this.activity = activity;
    }
}
