package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.LoginCancelListener;
import com.torrora.android.sdk.e.RegisterFragment;

public class reflectsacred implements View.OnClickListener {
    public final RegisterFragment rendalio;

    public reflectsacred(RegisterFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Same pop-then-assign sequence as the Back handler in rainyprecious; keep the two in
        // step.
        LoginCancelListener registerActivity = (LoginCancelListener) this.rendalio.listener;
        registerActivity.activity.fragmentManager.popBackStack();
        HWLoginActivity hwLoginActivity = registerActivity.activity;
        hwLoginActivity.disputepenetrate_2 = hwLoginActivity.oceaniatroop();
    }
}
