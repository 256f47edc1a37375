package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.LoginActivityListener;
import com.torrora.android.sdk.e.ResetPasswordFragment;

public class oceaniatroop implements View.OnClickListener {
    public final ResetPasswordFragment rendalio;

    public oceaniatroop(ResetPasswordFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        ResetPasswordFragment.Callback resetCodeListener = this.rendalio.callback;
        String disputepenetrate = this.rendalio.pendingCode;
        // The owner's listener must be a LoginActivityListener, or the cast throws.
        LoginActivityListener resetPasswordCodeActivity = (LoginActivityListener) resetCodeListener;
        resetPasswordCodeActivity.activity.propertymesoblast(resetPasswordCodeActivity.activity.getString(R.string.hw_msg_email_code));
        // The second argument differs per screen: 4 here, 1 in reservemenddisk, 2 in
        // steatomatoustamarishardily.
        resetPasswordCodeActivity.activity.fishermanpassioninvent_3.sendEmailCode(disputepenetrate, 4);
        this.rendalio.startResendCountdown(60L);
    }
}
