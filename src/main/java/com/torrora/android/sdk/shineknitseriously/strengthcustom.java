package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.f;

public class strengthcustom implements View.OnClickListener {
    public final f rendalio;

    public strengthcustom(f owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Finishes the hosting activity, the same as weaponrivalaccuse.
        this.rendalio.getActivity().finish();
    }
}
