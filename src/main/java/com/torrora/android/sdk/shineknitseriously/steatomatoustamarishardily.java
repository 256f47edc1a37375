package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.e.b;

public class steatomatoustamarishardily implements View.OnClickListener {
    public final b rendalio;

    public steatomatoustamarishardily(b owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        String email = this.rendalio.lorberex.rendalio();
        // An empty email returns silently with no message. A null email is not caught and reaches
        // the send call.
        if ("".equals(email)) {
            return;
        }
        com.torrora.android.sdk.activity.porchhardhead fastLoginActivity = (com.torrora.android.sdk.activity.porchhardhead) this.rendalio.learningveil;
        fastLoginActivity.rendalio.propertymesoblast(fastLoginActivity.rendalio.getString(R.string.hw_msg_email_code));
        fastLoginActivity.rendalio.fishermanpassioninvent_3.sendEmailCode(email, 2);
    }
}
