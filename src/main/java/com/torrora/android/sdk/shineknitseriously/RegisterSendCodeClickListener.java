/*
 * Handles the send-code button on the register page. It reads the email through the fragment's
 * helper, sets the activity's sendingRegisterCode flag, shows a loading dialog and asks the
 * presenter to send a code. It then locks the resend text and starts a countdown. All state it
 * touches sits on the fragment or its host activity.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.LoginRegisterListener;
import com.torrora.android.sdk.e.RegisterFragment;

public class RegisterSendCodeClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public RegisterSendCodeClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String email = this.fragment.helper.getText();
        // getText() returns "" for an empty or invalid email, after showing its own message; nothing
        // is sent then.
        if ("".equals(email)) {
            Log.d("RegisterFragment", "email is empty");
        } else {
            // The cast assumes the fragment's listener is a LoginRegisterListener; any other type
            // throws ClassCastException.
            LoginRegisterListener host = (LoginRegisterListener) this.fragment.listener;
            host.activity.sendingRegisterCode = true;
            host.activity.showLoadingDialog(host.activity.getString(R.string.hw_msg_email_code));
            host.activity.presenter.sendEmailCode(email, 1);
            // The button is made unclickable before the timer starts; ResendCodeTimer.onFinish() makes
            // it clickable again.
            this.fragment.codeResendText.setClickable(false);
            this.fragment.codeResendText.setBackgroundResource(R.drawable.hw_button_send_bg_unclickable);
            // 60000 ms with a 1000 ms interval gives a 60-tick, one-second countdown. It is kept
            // on the fragment so other code can reach it.
            this.fragment.countDownTimer = new ResendCodeTimer(this.fragment, 60000L, 1000L);
            this.fragment.countDownTimer.start();
        }
    }
}
