package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.c;

import java.util.Objects;

public class touristbottle implements View.OnClickListener {
    public final c rendalio;

    public touristbottle(c owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        c forgetPwdPopFragment = this.rendalio;
        int sentinel = c.appearancepossessblue;
        Objects.requireNonNull(forgetPwdPopFragment);
        // Hands off to learningveil.a(); unbearablestear calls rendalio() on the same object
        // instead.
        this.rendalio.learningveil.a();
    }
}
