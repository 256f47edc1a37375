/*
 * Moves the ball's window on each animation frame by writing the animator's current value into its
 * x and reapplying the layout.
 */
package com.torrora.android.sdk.elsewhereforty;

import android.animation.ValueAnimator;

import com.torrora.android.sdk.floatview.NormalView;

public class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {


    public final NormalView normalView;

    public PositionUpdateListener(NormalView normalView) {
        this.normalView = normalView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an int-valued animator; any other value type throws here.
        normalView.layoutParams.x = (Integer) valueAnimator.getAnimatedValue();
        normalView.windowManager.updateViewLayout(normalView, normalView.layoutParams);
    }
}
