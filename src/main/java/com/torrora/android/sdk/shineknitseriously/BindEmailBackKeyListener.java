package com.torrora.android.sdk.shineknitseriously;

import android.os.CountDownTimer;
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
        // On Back key-down, navigates through apartmentbasketgrace, then cancels any running
        // CountDownTimer so it stops ticking after leaving. Other keys pass on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The owner's listener must be an HWLoginActivityListener, or the cast throws.
            com.torrora.android.sdk.activity.LoginBindEmailListener host = (com.torrora.android.sdk.activity.LoginBindEmailListener) this.fragment.listener;
            HWLoginActivity.showLoginSuccess(host.activity);
            CountDownTimer countDownTimer = this.fragment.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            return true;
        }

        return false;
    }
}
