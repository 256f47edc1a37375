/*
 * Count-down that shows the remaining seconds on the fragment's resend-code text. When it
 * finishes, it puts the resend label back and makes the text clickable.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.os.CountDownTimer;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.e.RegisterFragment;

public class ResendCodeTimer extends CountDownTimer {

    public final RegisterFragment fragment;

    public ResendCodeTimer(RegisterFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds come from integer division, so 59500 ms left shows as "59s".
        fragment.codeResendText.setText((millisUntilFinished/1000) + "s");
    }

    @Override
    public void onFinish() {
        // The label, the clickability and the button background are all set together once the time
        // runs out.
        fragment.codeResendText.setText(fragment.getString(R.string.hw_inputBox_resendCode));
        fragment.codeResendText.setClickable(true);
        fragment.codeResendText.setBackgroundResource(R.drawable.hw_button_send_bg_selector);
    }

}
