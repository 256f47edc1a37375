package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.LoginStatusListener;
import com.torrora.android.sdk.e.SendCodeFragment;

public class mugblind implements View.OnClickListener {
    public final SendCodeFragment rendalio;

    public mugblind(SendCodeFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        LoginStatusListener minusLabActivity = (LoginStatusListener) this.rendalio.listener;
        // Pops the back stack first, then assigns oceaniatroop() to disputepenetrate_2. southvideo
        // and rainyprecious do the same.
        minusLabActivity.activity.fragmentManager.popBackStack();
        HWLoginActivity hwLoginActivity = minusLabActivity.activity;
        hwLoginActivity.disputepenetrate_2 = hwLoginActivity.oceaniatroop();
    }
}
