package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.beautysecondlyoriginal;
import com.torrora.android.sdk.e.s;

public class oceaniatroop implements View.OnClickListener {
    public final s rendalio;

    public oceaniatroop(s owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        s.fishermanpassioninvent resetCodeListener = this.rendalio.steatomatoustamarishardily;
        String disputepenetrate = this.rendalio.disputepenetrate;
        // The owner's listener must be a beautysecondlyoriginal, or the cast throws.
        beautysecondlyoriginal resetPasswordCodeActivity = (beautysecondlyoriginal) resetCodeListener;
        resetPasswordCodeActivity.rendalio.propertymesoblast(resetPasswordCodeActivity.rendalio.getString(R.string.hw_msg_email_code));
        // The second argument differs per screen: 4 here, 1 in reservemenddisk, 2 in
        // steatomatoustamarishardily.
        resetPasswordCodeActivity.rendalio.fishermanpassioninvent_3.sendEmailCode(disputepenetrate, 4);
        this.rendalio.lorberex(60L);
    }
}
