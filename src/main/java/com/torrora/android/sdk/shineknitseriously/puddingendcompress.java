package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.TrashSuccessFragment;

public class puddingendcompress implements View.OnClickListener {
    public final TrashSuccessFragment rendalio;

    public puddingendcompress(TrashSuccessFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Finishes the whole hosting activity instead of popping a back-stack entry.
        this.rendalio.getActivity().finish();
    }
}
