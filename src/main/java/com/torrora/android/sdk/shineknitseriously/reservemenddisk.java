package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.shillingstage;
import com.torrora.android.sdk.e.q;

public class reservemenddisk implements View.OnClickListener {
    public final q rendalio;

    public reservemenddisk(q owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        String email = this.rendalio.unbearablestear.rendalio();
        // Only the exact empty string is rejected. A null return is not equal to "" and reaches
        // the send branch.
        if ("".equals(email)) {
            Log.d("RegisterFragment", "email is empty");
        } else {
            shillingstage registerActivity = (shillingstage) this.rendalio.appearancepossessblue_2;
            registerActivity.rendalio.hobnailedcentury = true;
            registerActivity.rendalio.propertymesoblast(registerActivity.rendalio.getString(R.string.hw_msg_email_code));
            registerActivity.rendalio.fishermanpassioninvent_3.sendEmailCode(email, 1);
            q registerFragment = this.rendalio;
            // The button is made unclickable before the timer starts. Nothing here re-enables it.
            registerFragment.touristbottle.setClickable(false);
            registerFragment.touristbottle.setBackgroundResource(R.drawable.hw_button_send_bg_unclickable);
            registerFragment.shineknitseriously = new brutehardimentsinstallation(registerFragment, 60000L, 1000L);
            registerFragment.shineknitseriously.start();
        }
    }
}
