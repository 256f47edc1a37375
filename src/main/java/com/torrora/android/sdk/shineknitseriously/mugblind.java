package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.minuslab;
import com.torrora.android.sdk.e.r;

public class mugblind implements View.OnClickListener {
    public final r rendalio;

    public mugblind(r owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        minuslab minusLabActivity = (minuslab) this.rendalio.learningveil;
        // Pops the back stack first, then assigns oceaniatroop() to disputepenetrate_2. southvideo
        // and rainyprecious do the same.
        minusLabActivity.rendalio.steatomatoustamarishardily_3.popBackStack();
        HWLoginActivity hwLoginActivity = minusLabActivity.rendalio;
        hwLoginActivity.disputepenetrate_2 = hwLoginActivity.oceaniatroop();
    }
}
