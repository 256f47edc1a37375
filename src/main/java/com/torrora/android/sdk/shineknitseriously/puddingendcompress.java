package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.m;

public class puddingendcompress implements View.OnClickListener {
    public final m rendalio;

    public puddingendcompress(m owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Finishes the whole hosting activity instead of popping a back-stack entry.
        this.rendalio.getActivity().finish();
    }
}
