package com.torrora.android.sdk.shineknitseriously;

import android.os.CountDownTimer;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.LoginActivityListener;
import com.torrora.android.sdk.e.ResetPasswordFragment;

public class porchhardhead implements View.OnClickListener {
    public final ResetPasswordFragment rendalio;

    public porchhardhead(ResetPasswordFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        HWLoginActivity hwLoginActivity = ((LoginActivityListener) this.rendalio.callback).activity;
        // Same steps as the Back handler in wholeill: navigate via mugblind(oceaniatroop()), then
        // cancel any countdown.
        hwLoginActivity.mugblind(hwLoginActivity.oceaniatroop());
        CountDownTimer countDownTimer = this.rendalio.resendTimer;
        // The timer is null when none was created, and the cancel is skipped then.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
