package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.c;

public class CallbackClickListener implements View.OnClickListener {

    public final c fragment;

    public CallbackClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        c.rendalio_2 callback = fragment.learningveil;
        if (callback != null) {
            callback.b();
        }
    }
}
