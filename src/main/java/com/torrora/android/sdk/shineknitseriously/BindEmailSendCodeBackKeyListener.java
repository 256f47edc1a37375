/*
 * Intercepts Back on the send-code screen and shows the login-success dialog on the host activity
 * instead of the default handling.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.BindEmailSendCodeFragment;

public class BindEmailSendCodeBackKeyListener implements View.OnKeyListener {
    public final BindEmailSendCodeFragment fragment;

    public BindEmailSendCodeBackKeyListener(BindEmailSendCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Back key-down is consumed. Its key-up and all other keys return false and pass
        // on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Owner's listener must be an activity.LoginBindEmailSendCodeListener, or the cast throws.
            com.torrora.android.sdk.activity.LoginBindEmailSendCodeListener host = (com.torrora.android.sdk.activity.LoginBindEmailSendCodeListener) this.fragment.listener;
            // Unlike the bind-email Back listener, no countdown timer is cancelled here.
            HWLoginActivity.showLoginSuccess(host.activity);
            return true;
        }

        return false;
    }
}
