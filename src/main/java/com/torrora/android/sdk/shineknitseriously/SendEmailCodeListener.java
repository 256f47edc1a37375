/*
 * Send-code button handler on the bind-email screen: it shows a loading dialog, asks the host
 * activity's presenter to send a code to the email stored in the fragment, and starts the
 * fragment's resend count-down at 60.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.LoginBindEmailListener;
import com.torrora.android.sdk.e.BindEmailFragment;

public class SendEmailCodeListener implements View.OnClickListener {

    public final BindEmailFragment fragment;

    public SendEmailCodeListener(BindEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String email = fragment.email;
        // The host must be a LoginBindEmailListener, or this throws ClassCastException.
        LoginBindEmailListener hwEmailLoginHost = (LoginBindEmailListener) fragment.listener;
        hwEmailLoginHost.activity.showLoadingDialog(hwEmailLoginHost.activity.getString(R.string.hw_msg_email_code));
        hwEmailLoginHost.activity.presenter.sendEmailCode(email, 2);
        // The count-down starts right away, without waiting for the send request to answer.
        fragment.startCountDown(60L);
    }
}
