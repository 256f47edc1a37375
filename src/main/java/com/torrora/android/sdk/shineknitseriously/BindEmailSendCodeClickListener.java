/*
 * Handles the send-code button: it reads the email from the fragment's helper and asks the host
 * activity's presenter to send an email code, showing a loading dialog first.
 */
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
        // getText() returns "" for an empty or invalid email, after showing its own message; nothing
        // is sent then.
        if ("".equals(email)) {
            return;
        }
        // The fragment's listener must be a LoginBindEmailSendCodeListener; any other type throws
        // ClassCastException.
        com.torrora.android.sdk.activity.LoginBindEmailSendCodeListener host = (com.torrora.android.sdk.activity.LoginBindEmailSendCodeListener) this.fragment.listener;
        // The dialog goes up before the request starts, so it is on screen while the presenter
        // works.
        host.activity.showLoadingDialog(host.activity.getString(R.string.hw_msg_email_code));
        host.activity.presenter.sendEmailCode(email, 2);
    }
}
