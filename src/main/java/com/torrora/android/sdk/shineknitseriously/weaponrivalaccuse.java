package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.TrashAccountFragment;

public class weaponrivalaccuse implements View.OnClickListener {
    public final TrashAccountFragment rendalio;

    public weaponrivalaccuse(TrashAccountFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Finishes the hosting activity, identical to strengthcustom and shineknitseriously.
        this.rendalio.getActivity().finish();
    }
}
