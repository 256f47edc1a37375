package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.c;

public class unbearablestear implements View.OnClickListener {
    public final c rendalio;

    public unbearablestear(c owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Counterpart of touristbottle, calling rendalio() instead of a().
        this.rendalio.learningveil.rendalio();
    }
}
