/*
 * Handles the back tap on the send-code page of email binding by showing the login success screen,
 * which skips the binding step.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.BindEmailSendCodeFragment;

public class LoginBackClickListener implements View.OnClickListener {

    public final BindEmailSendCodeFragment page;

    public LoginBackClickListener(BindEmailSendCodeFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // page.listener must be a LoginBindEmailSendCodeListener, because showLoginSuccess acts on
        // its activity.
        HWLoginActivity.showLoginSuccess(((com.torrora.android.sdk.activity.LoginBindEmailSendCodeListener) page.listener).activity);
    }
}
