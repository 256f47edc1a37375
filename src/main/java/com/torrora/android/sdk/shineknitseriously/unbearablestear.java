package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.GameTipsFragment;

public class unbearablestear implements View.OnClickListener {
    public final GameTipsFragment rendalio;

    public unbearablestear(GameTipsFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Counterpart of touristbottle, calling onRegister() instead of onContinue().
        this.rendalio.callback.onRegister();
    }
}
