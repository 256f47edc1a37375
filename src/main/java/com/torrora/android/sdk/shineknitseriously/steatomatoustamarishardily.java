package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.e.BindEmailSendCodeFragment;

public class steatomatoustamarishardily implements View.OnClickListener {
    public final BindEmailSendCodeFragment rendalio;

    public steatomatoustamarishardily(BindEmailSendCodeFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        String email = this.rendalio.helper.getText();
        // An empty email returns silently with no message. A null email is not caught and reaches
        // the send call.
        if ("".equals(email)) {
            return;
        }
        com.torrora.android.sdk.activity.LoginPopupListener fastLoginActivity = (com.torrora.android.sdk.activity.LoginPopupListener) this.rendalio.listener;
        fastLoginActivity.activity.propertymesoblast(fastLoginActivity.activity.getString(R.string.hw_msg_email_code));
        fastLoginActivity.activity.fishermanpassioninvent_3.sendEmailCode(email, 2);
    }
}
