package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.NoticeTrashedFragment;

public class shineknitseriously implements View.OnClickListener {
    public final NoticeTrashedFragment rendalio;

    public shineknitseriously(NoticeTrashedFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Finishes the hosting activity outright; no back-stack pop happens here.
        this.rendalio.getActivity().finish();
    }

}
