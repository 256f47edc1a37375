package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.RecoverAccountSuccessFragment;

public class strengthcustom implements View.OnClickListener {
    public final RecoverAccountSuccessFragment rendalio;

    public strengthcustom(RecoverAccountSuccessFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Finishes the hosting activity, the same as weaponrivalaccuse.
        this.rendalio.getActivity().finish();
    }
}
