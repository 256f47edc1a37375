package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.l;

public class weaponrivalaccuse implements View.OnClickListener {
    public final l rendalio;

    public weaponrivalaccuse(l owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Finishes the hosting activity, identical to strengthcustom and shineknitseriously.
        this.rendalio.getActivity().finish();
    }
}
