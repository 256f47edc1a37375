/*
 * A draggable floating button inside a WindowManager window. setParams must supply its
 * LayoutParams before the first move or release. dispatchTouchEvent handles every touch itself:
 * moves that reach 30 px from the press drag the window, and release snaps it to the nearer side
 * edge with a 200 ms animation. The release also stores that side in FloatManager.isLeftSide and
 * arms a 3000 ms auto-hide. A release within 30 px of the press opens the shared MenuView or calls
 * the click listener. The auto-hide slides the icon out and passes the end of that animation to
 * NormalViewAnimationListener.
 */
package com.torrora.android.sdk.floatview;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.elsewhereforty.FloatManager;
import com.torrora.android.sdk.elsewhereforty.NormalViewAnimationListener;
import com.torrora.android.sdk.elsewhereforty.PositionUpdateListener;

public class NormalView extends RelativeLayout {

    public Activity activity;
    /**
     * downX/downY are the press point, lastX/lastY the previous event used for deltas, and
     * rawX/rawY the current event, all in raw screen coordinates.
     */
    public float downX, downY, lastX, lastY, rawX, rawY;

    public WindowManager.LayoutParams layoutParams;

    public WindowManager windowManager;
    public ValueAnimator slideAnimator;
    public int viewWidth;
    public int viewHeight;
    public View iconView;

    public NormalView(Activity activity) {
        super(activity);
        this.activity = activity;
        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(activity).inflate(R.layout.qg_layout_floating_view, this);
        iconView = findViewById(R.id.icon);
    }

    /**
     * 处理悬浮按钮的触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Pressing cancels a queued auto-hide, so the button does not slide away while it
                // is held.
                autoHideHandler.removeMessages(1);
                downX = event.getRawX();
                downY = event.getRawY();
                lastX = downX;
                lastY = downY;
                break;

            case MotionEvent.ACTION_MOVE:
                // 1. 拖动悬浮按钮
                rawX = event.getRawX();
                rawY = event.getRawY();
                // Distance is measured from the press point, not from the last move. For example,
                // a press at (100,100) and a move to (118,124) gives sqrt(324+576) = 30, which
                // starts dragging.
                double moveDistance = Math.sqrt(Math.pow(Math.abs(downX - rawX), 2) + Math.pow(Math.abs(downY - rawY), 2));
                if (moveDistance >= 30) {
                    // lastX/lastY are also updated on moves below the threshold. So the first
                    // dragging move shifts the window only by its own step, not by the whole
                    // distance from the press.
                    float deltaX = rawX - lastX;
                    float deltaY = rawY - lastY;
                    // 更新悬浮按钮位置
                    int newX = layoutParams.x + Math.round(deltaX);
                    int newY = layoutParams.y + Math.round(deltaY);
                    // Only y is clamped, to 0..screenHeight - viewHeight (screen 2000 and view 150
                    // give 0..1850). x stays free because release snaps it to an edge.
                    newY = newY < 0 ? 0 : newY;
                    int maxY = FloatManager.screenHeight - viewHeight;
                    newY = newY > maxY ? maxY : newY;
                    layoutParams.x = newX;
                    layoutParams.y = newY;
                    windowManager.updateViewLayout(this, layoutParams);
                }
                lastX = rawX;
                lastY = rawY;
                break;

            case MotionEvent.ACTION_UP:
                rawX = event.getRawX();
                rawY = event.getRawY();
                // 2. 判断是否需要贴边滑动
                int currentX = layoutParams.x;
                int targetX;
                // The half-width split picks the edge. With screenWidth 1080, x 500 snaps to 0,
                // while x 540 or more snaps to 1080 - viewWidth.
                if (currentX < FloatManager.screenWidth / 2) {
                    // 贴左边
                    FloatManager.isLeftSide = true;
                    // No animator starts when the button is already at the edge, so slideAnimator
                    // may still hold an earlier, finished one.
                    if (currentX != 0) {
                        targetX = 0;
                        slideAnimator = ValueAnimator.ofInt(currentX, targetX);
                        slideAnimator.setDuration(200);
                        slideAnimator.addUpdateListener(new PositionUpdateListener(this));
                        slideAnimator.start();
                    }
                } else {
                    FloatManager.isLeftSide = false;
                    // 贴右边
                    targetX = FloatManager.screenWidth - viewWidth;
                    if (currentX != targetX) {
                        slideAnimator = ValueAnimator.ofInt(currentX, targetX);
                        slideAnimator.setDuration(200);
                        slideAnimator.addUpdateListener(new PositionUpdateListener(this));
                        slideAnimator.start();
                    }
                }
                // Armed on every release, taps included, and after the snap begins.
                scheduleAutoHide();
                // 3. 判断是否为点击
                double clickDistance = Math.sqrt(Math.pow(Math.abs(downX - rawX), 2) + Math.pow(Math.abs(downY - rawY), 2));
                if (clickDistance <= 30) {
                    if (FloatManager.getInstance().menuEnabled) { // 展示menu
                        if (getContext() instanceof Activity) {
                            FloatManager manager = FloatManager.getInstance();
                            Activity context = (Activity) getContext();
                            // A menu is built and added only when the manager holds none.
                            // onMenuShown is still called when a menu already exists.
                            if (manager.menuView == null) {
                                manager.menuView = new MenuView(context);
                                if (FloatManager.isLeftSide) {
                                    manager.menuParams.x = 0;
                                } else {
                                    // 测量菜单宽度，使其贴右边
                                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    manager.menuView.measure(widthSpec, heightSpec);
                                    manager.menuParams.x = FloatManager.screenWidth
                                            - manager.menuView.getMeasuredWidth();
                                }
                                manager.windowManager.addView(manager.menuView, manager.menuParams);
                                manager.showState = 2;
                                Message message = new Message();
                                message.what = 1;
                                // This is the same 3000 ms close that MenuView.setVisibilityState
                                // arms, sent to the menu's own handler.
                                manager.menuView.hideHandler.sendMessageDelayed(message, 3000L);
                            }
                            FloatManager.getInstance().onMenuShown();
                        }
                    } else if (FloatManager.getInstance().clickListener != null) { // 点击回调
                        FloatManager.getInstance().clickListener.onClick(this);
                    }
                }
                break;
        }
        // dispatchTouchEvent never calls super, so child views receive no touches and all taps are
        // handled here.
        return true;
    }

    /**
     * Message code 1 loads the slide-out for the current side. It reads activity and iconView,
     * which are null after detach. cancelAnimations removes any queued message.
     */
    public Handler autoHideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Animation animation;
                if (FloatManager.isLeftSide) {
                    animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_left);
                } else {
                    animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);
                }
                animation.setAnimationListener(new NormalViewAnimationListener(NormalView.this));
                iconView.startAnimation(animation);
            }
        }
    };

    /**
     * No earlier message is removed, so each call adds another pending slide-out.
     */
    public void scheduleAutoHide() {
        Message message = new Message();
        message.what = 1;
        autoHideHandler.sendMessageDelayed(message, 3000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        iconView = null;
        activity = null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size is recorded on the first layout that has a nonzero width, and later resizes keep
        // it. Until then viewWidth stays 0, so the right-edge target is the full screenWidth.
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
    }

    public void cancelAnimations() {
        if (autoHideHandler != null) {
            autoHideHandler.removeMessages(1);
        }
        if (iconView != null) {
            // Clearing a slide-out under way ends it: its listener must not swap in the hide view.
            Animation slideOut = iconView.getAnimation();
            if (slideOut != null) {
                slideOut.setAnimationListener(null);
            }
            iconView.clearAnimation();
        }
        // Cancelling leaves the window wherever the edge snap has reached.
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.layoutParams = params;
    }

    /**
     * INVISIBLE only hides the icon and affects neither the timer nor the animations.
     */
    public void setVisibilityState(int visibility) {
        iconView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            scheduleAutoHide();
        } else if (visibility == View.GONE) {
            cancelAnimations();
        }
    }
}
