package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.c;

/**
 * Back button click; does the same as BackKeyListener's back-key handling.
 */
public class BackClickListener implements View.OnClickListener {

    public final c fragment;

    public BackClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.fishermanpassioninvent();
    }
}
