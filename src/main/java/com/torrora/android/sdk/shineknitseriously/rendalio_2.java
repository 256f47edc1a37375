package com.torrora.android.sdk.shineknitseriously;

import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.a;

public class rendalio_2 implements View.OnKeyListener {
    public final a rendalio;

    public rendalio_2(a owner) {
        this.rendalio = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On Back key-down, navigates through apartmentbasketgrace, then cancels any running
        // CountDownTimer so it stops ticking after leaving. Other keys pass on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The owner's listener must be a hardrocksdirectionhypernym, or the cast throws.
            com.torrora.android.sdk.activity.hardrocksdirectionhypernym verificationCodeActivity = (com.torrora.android.sdk.activity.hardrocksdirectionhypernym) this.rendalio.steatomatoustamarishardily;
            HWLoginActivity.apartmentbasketgrace(verificationCodeActivity.rendalio);
            CountDownTimer countDownTimer = this.rendalio.appearancepossessblue;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            return true;
        }

        return false;
    }
}
