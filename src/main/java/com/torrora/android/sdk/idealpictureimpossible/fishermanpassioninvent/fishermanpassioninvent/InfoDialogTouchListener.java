/*
 * Dismisses a dialog fragment when a touch on its view is released.
 */
package com.torrora.android.sdk.idealpictureimpossible.fishermanpassioninvent.fishermanpassioninvent;

import android.view.MotionEvent;
import android.view.View;

import com.torrora.android.sdk.d.b.b.InfoDialogFragment;

/**
 * A touch anywhere on the rules dialog closes it.
 */
public class InfoDialogTouchListener implements View.OnTouchListener {
    public final InfoDialogFragment fragment;

    public InfoDialogTouchListener(InfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // dismissAllowingStateLoss also works after the host saved its state, where dismiss
            // would throw.
            fragment.dismissAllowingStateLoss();
        }
        // Consuming the DOWN as well is what lets the later UP reach this listener.
        return true;
    }
}
