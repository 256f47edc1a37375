package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.e;

public class shineknitseriously implements View.OnClickListener {
    public final e rendalio;

    public shineknitseriously(e owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Finishes the hosting activity outright; no back-stack pop happens here.
        this.rendalio.getActivity().finish();
    }

}
