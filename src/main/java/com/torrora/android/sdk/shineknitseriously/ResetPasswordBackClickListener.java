/*
 * Handles the back button on the reset-password page. It returns the host activity to the login
 * panel and stops the resend countdown, so no timer keeps running for the hidden page.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.LoginResetPasswordListener;
import com.torrora.android.sdk.e.ResetPasswordFragment;

public class ResetPasswordBackClickListener implements View.OnClickListener {
    public final ResetPasswordFragment fragment;

    public ResetPasswordBackClickListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's callback must be a LoginResetPasswordListener, since the activity is
        // reached through it.
        HWLoginActivity hwLoginActivity = ((LoginResetPasswordListener) this.fragment.callback).activity;
        // Same steps as the Back handler in ResetPasswordBackKeyListener: show the login panel via
        // showPage(getLoginPanel()), then cancel any countdown.
        hwLoginActivity.showPage(hwLoginActivity.getLoginPanel());
        // The timer is null when none was created, and the cancel is skipped then.
        if (this.fragment.resendTimer != null) {
            this.fragment.resendTimer.cancel();
        }
    }
}
