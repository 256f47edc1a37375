/*
 * Resends the reset-password email code. It shows a loading dialog, asks the presenter to send a
 * code to the email held in pendingEmail, then starts the fragment's own resend countdown.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.LoginResetPasswordListener;
import com.torrora.android.sdk.e.ResetPasswordFragment;

public class ResendResetCodeClickListener implements View.OnClickListener {
    public final ResetPasswordFragment fragment;

    public ResendResetCodeClickListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // pendingEmail is sent as it is, without the check the register page runs through
        // getText().
        String email = this.fragment.pendingEmail;
        // The owner's callback must be a LoginResetPasswordListener, or the cast throws.
        LoginResetPasswordListener host = (LoginResetPasswordListener) this.fragment.callback;
        host.activity.showLoadingDialog(host.activity.getString(R.string.hw_msg_email_code));
        // The second argument differs per screen: 4 here, 1 in RegisterSendCodeClickListener, 2 in
        // BindEmailSendCodeClickListener.
        host.activity.presenter.sendEmailCode(email, 4);
        this.fragment.startResendCountdown(60L);
    }
}
