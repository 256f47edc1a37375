package com.torrora.android.sdk.shineknitseriously;

import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.BindEmailFragment;

public class rendalio_2 implements View.OnKeyListener {
    public final BindEmailFragment rendalio;

    public rendalio_2(BindEmailFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On Back key-down, navigates through apartmentbasketgrace, then cancels any running
        // CountDownTimer so it stops ticking after leaving. Other keys pass on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The owner's listener must be an HWLoginActivityListener, or the cast throws.
            com.torrora.android.sdk.activity.HWLoginActivityListener verificationCodeActivity = (com.torrora.android.sdk.activity.HWLoginActivityListener) this.rendalio.listener;
            HWLoginActivity.apartmentbasketgrace(verificationCodeActivity.activity);
            CountDownTimer countDownTimer = this.rendalio.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            return true;
        }

        return false;
    }
}
