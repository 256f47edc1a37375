package com.torrora.android.sdk.shineknitseriously;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.LoginStatusListener;
import com.torrora.android.sdk.e.SendCodeFragment;

public class southvideo implements View.OnKeyListener {
    public final SendCodeFragment rendalio;

    public southvideo(SendCodeFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The Back key-down does the same pop and disputepenetrate_2 assignment as the click in
        // mugblind. Returning true keeps the key from other handlers.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            LoginStatusListener minusLabActivity = (LoginStatusListener) this.rendalio.listener;
            minusLabActivity.activity.fragmentManager.popBackStack();
            HWLoginActivity hwLoginActivity = minusLabActivity.activity;
            hwLoginActivity.disputepenetrate_2 = hwLoginActivity.oceaniatroop();
            return true;
        }

        return false;
    }
}
