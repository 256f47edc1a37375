/*
 * Intercepts Back on the bind-email screen and routes it through the fragment's listener to the
 * hosting HWLoginActivity, instead of letting the default Back handling run.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.BindEmailFragment;

public class BindEmailBackKeyListener implements View.OnKeyListener {
    public final BindEmailFragment fragment;

    public BindEmailBackKeyListener(BindEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On Back key-down, shows the login-success dialog (showLoginSuccess), then cancels any
        // running CountDownTimer so it stops ticking after leaving. Other keys pass on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The owner's listener must be a LoginBindEmailListener, or the cast throws.
            com.torrora.android.sdk.activity.LoginBindEmailListener host = (com.torrora.android.sdk.activity.LoginBindEmailListener) this.fragment.listener;
            HWLoginActivity.showLoginSuccess(host.activity);
            // countDownTimer may be null, so cancel() is guarded.
            if (this.fragment.countDownTimer != null) {
                this.fragment.countDownTimer.cancel();
            }
            // Returning true consumes only the key-down; the matching key-up reaches the return
            // false below.
            return true;
        }

        return false;
    }
}
