package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.e.BindEmailSendCodeFragment;

public class BindEmailSendCodeClickListener implements View.OnClickListener {
    public final BindEmailSendCodeFragment fragment;

    public BindEmailSendCodeClickListener(BindEmailSendCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String email = this.fragment.helper.getText();
        // An empty email returns silently with no message. A null email is not caught and reaches
        // the send call.
        if ("".equals(email)) {
            return;
        }
        com.torrora.android.sdk.activity.LoginBindEmailSendCodeListener host = (com.torrora.android.sdk.activity.LoginBindEmailSendCodeListener) this.fragment.listener;
        host.activity.showLoadingDialog(host.activity.getString(R.string.hw_msg_email_code));
        host.activity.presenter.sendEmailCode(email, 2);
    }
}
