/*
 * Counts down before the verification code on the bind-email screen can be sent again. Each tick
 * writes the remaining whole seconds into the resend text, and the finish step restores the resend
 * label and makes it clickable.
 */
package com.torrora.android.sdk.activity;

import android.os.CountDownTimer;
import android.text.format.DateUtils;

import com.torrora.android.sdk.R;

public class ResendCodeTimer extends CountDownTimer {

    public final BindEmailActivity activity;

    public ResendCodeTimer(BindEmailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,400 ms left shows as "59s".
        this.activity.codeResendText.setText((millisUntilFinished / DateUtils.SECOND_IN_MILLIS) + "s");
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.activity.codeResendText.setText(this.activity.getString(R.string.hw_inputBox_resendCode));
        // The text becomes tappable again only here, once the countdown ends.
        this.activity.codeResendText.setClickable(true);
        this.activity.codeResendText.setBackgroundResource(R.drawable.hw_button_send_bg_selector);
    }
}
