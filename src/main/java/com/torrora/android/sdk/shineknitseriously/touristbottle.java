package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.GameTipsFragment;

import java.util.Objects;

public class touristbottle implements View.OnClickListener {
    public final GameTipsFragment rendalio;

    public touristbottle(GameTipsFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        GameTipsFragment forgetPwdPopFragment = this.rendalio;
        int sentinel = GameTipsFragment.TIPS_FLAG;
        Objects.requireNonNull(forgetPwdPopFragment);
        // Hands off to callback.onContinue(); unbearablestear calls onRegister() on the same object
        // instead.
        this.rendalio.callback.onContinue();
    }
}
