package com.torrora.android.sdk.shineknitseriously;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.minuslab;
import com.torrora.android.sdk.e.r;

public class southvideo implements View.OnKeyListener {
    public final r rendalio;

    public southvideo(r owner) {
        this.rendalio = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The Back key-down does the same pop and disputepenetrate_2 assignment as the click in
        // mugblind. Returning true keeps the key from other handlers.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            minuslab minusLabActivity = (minuslab) this.rendalio.learningveil;
            minusLabActivity.rendalio.steatomatoustamarishardily_3.popBackStack();
            HWLoginActivity hwLoginActivity = minusLabActivity.rendalio;
            hwLoginActivity.disputepenetrate_2 = hwLoginActivity.oceaniatroop();
            return true;
        }

        return false;
    }
}
