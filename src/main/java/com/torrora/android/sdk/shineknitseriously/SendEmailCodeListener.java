package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.HwEmailLoginHost;
import com.torrora.android.sdk.e.VerifyFragment;

public class SendEmailCodeListener implements View.OnClickListener {

    public final VerifyFragment fragment;

    public SendEmailCodeListener(VerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VerifyFragment.Host host = fragment.host;
        String email = fragment.email;
        // The host must be an HwEmailLoginHost, or this throws ClassCastException.
        HwEmailLoginHost hwEmailLoginHost = (HwEmailLoginHost) host;
        HWLoginActivity hWLoginActivity = hwEmailLoginHost.activity;
        hWLoginActivity.showMessage(hWLoginActivity.getString(R.string.hw_msg_email_code));
        hwEmailLoginHost.activity.fishermanpassioninvent_3.sendEmailCode(email, 2);
        // The countdown starts as soon as the request is issued, without waiting for its result.
        fragment.startCountdown(60L);
    }
}
