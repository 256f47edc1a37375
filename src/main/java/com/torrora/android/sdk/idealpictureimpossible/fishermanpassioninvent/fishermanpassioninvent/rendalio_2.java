package com.torrora.android.sdk.idealpictureimpossible.fishermanpassioninvent.fishermanpassioninvent;

import android.view.MotionEvent;
import android.view.View;

import com.torrora.android.sdk.d.b.b.InfoDialogFragment;

/**
 * A touch anywhere on the rules dialog closes it.
 */
public class rendalio_2 implements View.OnTouchListener {
    public final InfoDialogFragment fragment;

    public rendalio_2(InfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.dismissAllowingStateLoss();
        }
        return true;
    }
}
