package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Watches the window's visible height between layout passes.
 */
public class LayoutFocusListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final tiredafrica owner;
    public int lastHeight;
    public final Rect visibleFrame;

    public LayoutFocusListener(tiredafrica owner) {
        this.owner = owner;
        this.visibleFrame = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        // When the visible area grows by more than 150px, move focus to the placeholder view
        this.owner.lorberex.getWindowVisibleDisplayFrame(this.visibleFrame);
        // Example: lastHeight 1000 and height 1200 moves focus. The first pass never does, because
        // lastHeight is still 0 then.
        int height = this.visibleFrame.height();
        int i = this.lastHeight;
        if ((i != 0 && i <= height + 150) && i + 150 < height) {
            tiredafrica fragment = this.owner;
            // The view must be made focusable, including in touch mode, or both focus requests are
            // ignored.
            fragment.shineknitseriously.setFocusable(true);
            fragment.shineknitseriously.setFocusableInTouchMode(true);
            fragment.shineknitseriously.requestFocus();
            fragment.shineknitseriously.requestFocusFromTouch();
        }
        this.lastHeight = height;
    }
}
