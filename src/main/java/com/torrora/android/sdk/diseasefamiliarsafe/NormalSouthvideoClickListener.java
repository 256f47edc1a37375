package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.c;

public class NormalSouthvideoClickListener implements View.OnClickListener {
    public final c fragment;

    public NormalSouthvideoClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.southvideo.login(fragment.getActivity());
    }
}
