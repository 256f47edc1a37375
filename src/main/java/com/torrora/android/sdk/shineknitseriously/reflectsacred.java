package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.shillingstage;
import com.torrora.android.sdk.e.q;

public class reflectsacred implements View.OnClickListener {
    public final q rendalio;

    public reflectsacred(q owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Same pop-then-assign sequence as the Back handler in rainyprecious; keep the two in
        // step.
        shillingstage registerActivity = (shillingstage) this.rendalio.appearancepossessblue_2;
        registerActivity.rendalio.steatomatoustamarishardily_3.popBackStack();
        HWLoginActivity hwLoginActivity = registerActivity.rendalio;
        hwLoginActivity.disputepenetrate_2 = hwLoginActivity.oceaniatroop();
    }
}
