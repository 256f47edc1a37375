/*
 * Handles the hardware Back key on the reset-password page. Only the key-down of Back is acted on;
 * every other key or action is left to the default handling.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.LoginResetPasswordListener;
import com.torrora.android.sdk.e.ResetPasswordFragment;

public class ResetPasswordBackKeyListener implements View.OnKeyListener {
    public final ResetPasswordFragment fragment;

    public ResetPasswordBackKeyListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The Back key-down mirrors the click in ResetPasswordBackClickListener: show the login panel
        // through showPage(getLoginPanel()), then cancel the timer if set. Returning true consumes
        // the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            HWLoginActivity hwLoginActivity = ((LoginResetPasswordListener) this.fragment.callback).activity;
            hwLoginActivity.showPage(hwLoginActivity.getLoginPanel());
            if (this.fragment.resendTimer != null) {
                this.fragment.resendTimer.cancel();
            }
            return true;
        }
        // The key-up of Back and all other keys return false, so the view and the activity still
        // receive them. The key-up that follows a consumed Back key-down is therefore not
        // consumed.
        return false;
    }
}
