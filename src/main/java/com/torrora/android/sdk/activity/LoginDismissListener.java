/*
 * Dialog dismiss listener that forwards every dismiss event to HWLoginActivity.onDialogDismiss, so
 * the activity handles what happens after a dialog closes.
 */
package com.torrora.android.sdk.activity;

import android.content.DialogInterface;

public class LoginDismissListener implements DialogInterface.OnDismissListener {
    public final HWLoginActivity activity;

    public LoginDismissListener(HWLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onDialogDismiss();
    }
}
