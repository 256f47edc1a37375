package com.torrora.android.sdk.shineknitseriously;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.BindEmailSendCodeFragment;

public class learningveil implements View.OnKeyListener {
    public final BindEmailSendCodeFragment rendalio;

    public learningveil(BindEmailSendCodeFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Back key-down is consumed. Its key-up and all other keys return false and pass
        // on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Owner's listener must be an activity.LoginPopupListener, or the cast throws.
            com.torrora.android.sdk.activity.LoginPopupListener minusLabActivity = (com.torrora.android.sdk.activity.LoginPopupListener) this.rendalio.listener;
            HWLoginActivity.apartmentbasketgrace(minusLabActivity.activity);
            return true;
        }

        return false;
    }
}
