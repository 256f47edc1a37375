package com.torrora.android.sdk.shineknitseriously;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.shillingstage;
import com.torrora.android.sdk.e.q;

public class rainyprecious implements View.OnKeyListener {
    public final q rendalio;

    public rainyprecious(q owner) {
        this.rendalio = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes only the Back key-down. It pops the back stack, then assigns
        // disputepenetrate_2, matching the click in reflectsacred.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            shillingstage registerActivity = (shillingstage) this.rendalio.appearancepossessblue_2;
            registerActivity.rendalio.steatomatoustamarishardily_3.popBackStack();
            HWLoginActivity hwLoginActivity = registerActivity.rendalio;
            hwLoginActivity.disputepenetrate_2 = hwLoginActivity.oceaniatroop();
            return true;
        }

        return false;
    }
}
