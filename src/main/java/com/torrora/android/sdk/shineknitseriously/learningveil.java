package com.torrora.android.sdk.shineknitseriously;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.b;

public class learningveil implements View.OnKeyListener {
    public final b rendalio;

    public learningveil(b owner) {
        this.rendalio = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Back key-down is consumed. Its key-up and all other keys return false and pass
        // on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Owner's listener must be an activity.porchhardhead, or the cast throws.
            com.torrora.android.sdk.activity.porchhardhead minusLabActivity = (com.torrora.android.sdk.activity.porchhardhead) this.rendalio.learningveil;
            HWLoginActivity.apartmentbasketgrace(minusLabActivity.rendalio);
            return true;
        }

        return false;
    }
}
