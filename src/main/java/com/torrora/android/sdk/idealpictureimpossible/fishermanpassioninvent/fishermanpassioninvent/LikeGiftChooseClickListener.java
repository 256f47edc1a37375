/*
 * Hands a click on a row's button to the fragment's listener, with the row position taken from the
 * button's tag.
 */
package com.torrora.android.sdk.idealpictureimpossible.fishermanpassioninvent.fishermanpassioninvent;

import android.view.View;

import com.torrora.android.sdk.d.b.b.LikeGiftFragment;

/**
 * A tap on a like-gift row's button: the fragment's host hears which row.
 */
public class LikeGiftChooseClickListener implements View.OnClickListener {
    public final LikeGiftFragment fragment;

    public LikeGiftChooseClickListener(LikeGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The listener is cleared once the fragment is detached.
        if (fragment.listener != null) {
            // The tag must be the Integer position LikeGiftAdapter stores; another type throws
            // ClassCastException.
            fragment.listener.onItemClick(view, (Integer) view.getTag());
        }
    }
}
