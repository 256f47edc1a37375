/*
 * Tracks the window's visible height across layouts. When the height jumps up by more than 150
 * pixels, it makes a placeholder view focusable and gives it focus, taking focus off the input
 * fields. lastHeight starts at 0, so the first layout only records a height.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class LayoutFocusListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final View decorView;
    public final View focusView;
    public int lastHeight;
    public final Rect visibleFrame;

    public LayoutFocusListener(View decorView, View focusView) {
        this.decorView = decorView;
        this.focusView = focusView;
        this.visibleFrame = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        // When the visible area grows by more than 150px, move focus to the placeholder view
        this.decorView.getWindowVisibleDisplayFrame(this.visibleFrame);
        int height = this.visibleFrame.height();
        int previousHeight = this.lastHeight;
        // Example: from 1000 to 1200 the check is 1150 < 1200, so focus moves. From 1000 to 1100
        // nothing happens, and a shrinking height never triggers.
        if ((previousHeight != 0 && previousHeight <= height + 150) && previousHeight + 150 < height) {
            focusView.setFocusable(true);
            focusView.setFocusableInTouchMode(true);
            // Both requests are made so the placeholder takes focus in touch mode as well.
            focusView.requestFocus();
            focusView.requestFocusFromTouch();
        }
        // Recorded on every layout, so each comparison is against the height seen on the previous
        // layout.
        this.lastHeight = height;
    }
}
