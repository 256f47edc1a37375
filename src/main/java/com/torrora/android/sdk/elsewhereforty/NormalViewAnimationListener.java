/*
 * When the ball's animation ends, swaps the ball for the hide stub: the stub is created if none
 * exists, placed on the ball's side and recorded as state 3, then the ball is removed.
 */
package com.torrora.android.sdk.elsewhereforty;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import com.torrora.android.sdk.floatview.HideView;
import com.torrora.android.sdk.floatview.NormalView;

public class NormalViewAnimationListener implements Animation.AnimationListener {

    public final NormalView normalView;

    public NormalViewAnimationListener(NormalView normalView) {
        this.normalView = normalView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted to the main looper, so the swap runs after this callback returns and on the
        // thread that owns the windows.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            public void run() {

                FloatManager fm = FloatManager.getInstance();
                if (null == fm.hideView) {
                    fm.hideView = new HideView(normalView.activity);
                    fm.initLayoutParams();
                    // The stub shares the ball's layoutParams and keeps its y; on the right x
                    // comes from the stub's own width, e.g. 1080 minus 40 gives 1040.
                    if (FloatManager.isLeftSide) fm.layoutParams.x = 0;
                    else {
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        fm.hideView.measure(widthSpec, heightSpec);
                        fm.layoutParams.x = FloatManager.screenWidth - fm.hideView.getMeasuredWidth();
                    }
                    fm.windowManager.addView(fm.hideView, fm.layoutParams);
                    fm.showState = 3;
                }
                // Runs whether or not a stub already existed, so the ball is removed either way.
                FloatManager.getInstance().removeNormalView();

            }
        };
        handler.post(runnable);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
