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
        // Only the exact empty string is rejected. A null return is not equal to "" and reaches
        // the send branch.
        if ("".equals(email)) {
            Log.d("RegisterFragment", "email is empty");
        } else {
            LoginRegisterListener host = (LoginRegisterListener) this.fragment.listener;
            host.activity.sendingRegisterCode = true;
            host.activity.showLoadingDialog(host.activity.getString(R.string.hw_msg_email_code));
            host.activity.presenter.sendEmailCode(email, 1);
            RegisterFragment registerFragment = this.fragment;
            // The button is made unclickable before the timer starts. Nothing here re-enables it.
            registerFragment.codeResendText.setClickable(false);
            registerFragment.codeResendText.setBackgroundResource(R.drawable.hw_button_send_bg_unclickable);
            registerFragment.countDownTimer = new ResendCodeTimer(registerFragment, 60000L, 1000L);
            registerFragment.countDownTimer.start();
        }
    }
}
