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
        ResetPasswordFragment.Callback callback = this.fragment.callback;
        String email = this.fragment.pendingCode;
        // The owner's listener must be a LoginActivityListener, or the cast throws.
        LoginResetPasswordListener host = (LoginResetPasswordListener) callback;
        host.activity.showLoadingDialog(host.activity.getString(R.string.hw_msg_email_code));
        // The second argument differs per screen: 4 here, 1 in reservemenddisk, 2 in
        // steatomatoustamarishardily.
        host.activity.presenter.sendEmailCode(email, 4);
        this.fragment.startResendCountdown(60L);
    }
}
