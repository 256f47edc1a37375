package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.LoginSendCodeListener;
import com.torrora.android.sdk.e.SendCodeFragment;

public class SendCodeClickListener implements View.OnClickListener {

    public final SendCodeFragment fragment;

    public SendCodeClickListener(SendCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String email = fragment.helper.getText();
        // getText() returns "" for an empty or invalid email, after showing its own message; nothing
        // is sent then.
        if("".equals(email)) {
            return;
        }
        // The host must be a LoginSendCodeListener; any other host throws ClassCastException.
        LoginSendCodeListener host = (LoginSendCodeListener) fragment.listener;
        host.activity.showLoadingDialog(host.activity.getString(R.string.hw_msg_email_code));
        host.activity.presenter.sendEmailCode(email, 4);
    }
}
