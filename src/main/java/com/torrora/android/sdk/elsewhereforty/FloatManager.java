/*
 * Keeps one shared set of floating windows over a game activity: a ball, a menu that opens from it
 * and a slim hide stub, with showState recording which one stands. initWindow must run first,
 * since it takes the WindowManager from the activity and measures the screen that initLayoutParams
 * and showNormalView position against. The ball and stub share layoutParams, while the menu has
 * its own menuParams copy. Menu taps go through onMenuItemClick to the SDK callback, and release
 * detaches every window and resets state so the next initWindow starts again.
 */
package com.torrora.android.sdk.elsewhereforty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.activity.HWAccountCenterActivity;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.floatview.HideView;
import com.torrora.android.sdk.floatview.MenuView;
import com.torrora.android.sdk.floatview.NormalView;
import com.torrora.android.sdk.frenchpractisehardliners.SdkUtils;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.GuestBindDialog;
import com.torrora.android.sdk.manager.DataManager;

/**
 * 悬浮球管理者
 */
public class FloatManager {

    /**
     * Marker type; onMenuItemClick casts it to QuickGameSDK.FloatCallback, so any other
     * implementation throws ClassCastException there.
     */
    public interface Callback {
    }

    // 悬浮球当前状态
    // 0-初始 1-显示正常按钮 2-展开菜单 3-隐藏（只显示隐藏按钮）
    public int showState = 0;
    /**
     * True once initWindow has applied showState; release sets it back to false.
     */
    public boolean stateApplied = false;

    // 默认左侧
    public static boolean isLeftSide = true;
    /**
     * Static and rewritten on every initWindow, so they survive release and follow the latest
     * activity's display.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public boolean isShowing = false;

    public MenuView menuView;
    public HideView hideView;
    public NormalView normalView;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    // 展开菜单的窗口参数, x由NormalView按贴边设置, y跟随悬浮球
    public WindowManager.LayoutParams menuParams;
    // true: 点击悬浮球展开菜单; false: 交给clickListener
    public boolean menuEnabled = true;
    public static FloatManager instance;
    public Callback callback;
    public View.OnClickListener clickListener;

    /**
     * Lazily builds the single shared manager; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static FloatManager getInstance() {
        if (instance == null) {
            synchronized (FloatManager.class) {
                if (instance == null) instance = new FloatManager();
            }
        }
        return instance;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Drops message 1 from the menu's handler before detaching, so it cannot fire for a menu that
     * is gone; without a window manager the reference is still cleared.
     */
    public void removeMenuView() {
        if (menuView != null) {
            menuView.hideHandler.removeMessages(1);
            if (windowManager != null) windowManager.removeViewImmediate(menuView);
            menuView = null;
        }
    }

    public void removeNormalView() {
        if (normalView != null) {
            normalView.cancelAnimations();
            if (windowManager != null) windowManager.removeViewImmediate(normalView);
            normalView = null;
        }
    }

    /**
     * Creates the ball on first use and attaches it at layoutParams, which needs windowManager
     * from initWindow. On the left the stored x is kept; on the right x is reset to the right
     * edge. With a null or finishing activity nothing is added and showState stays as it was.
     */
    public void showNormalView(Activity activity) {
        if (normalView == null) {
            Log.d("FloatManager", "normalWindow is null");
            normalView = new NormalView(activity);
        }
        initLayoutParams();
        if (!isLeftSide) { // 右侧
            // Unconstrained, the view reports its own size; e.g. width 1080 minus 120 puts x at 960,
            // flush right.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            normalView.measure(widthSpec, heightSpec);
            layoutParams.x = screenWidth - normalView.getMeasuredWidth();
        }
        normalView.setParams(layoutParams);
        if (null != activity && !activity.isFinishing()) {
            // The parent check stops a repeat call from adding the same view twice, which the
            // window manager rejects with an exception.
            if (normalView.getParent() == null) windowManager.addView(normalView, layoutParams);
            showState = 1;
            normalView.scheduleAutoHide();
        }
    }

    /**
     * The menu opens at the ball's height and stands in for it: the ball hides, and its slide-out
     * timer stops, until the menu closes.
     */
    public void onMenuShown() {
        // menuParams was copied from layoutParams only once, so its y must be resynced each time
        // the menu opens; menuView and normalView must both be set here.
        menuParams.y = layoutParams.y;
        windowManager.updateViewLayout(menuView, menuParams);
        normalView.cancelAnimations();
        normalView.setVisibility(View.GONE);
    }

    /**
     * Removes the menu and puts the ball back in its place (unless the float was released
     * meanwhile, e.g. by a log-out from the menu).
     */
    public void hideMenu(Activity activity) {
        removeMenuView();
        if (normalView != null) {
            showNormalView(activity);
        }
    }

    /**
     * Shows the ball that onMenuShown hid.
     */
    public void onMenuClosed() {
        if (normalView != null) {
            normalView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the float off its activity (log-out, or the activity goes away), so the next
     * initWindow starts afresh on the activity it is given.
     */
    public void release() {
        // Views are removed before windowManager is nulled, since each remove helper skips the
        // window call once it is null.
        removeMenuView();
        removeHideView();
        removeNormalView();
        windowManager = null;
        layoutParams = null;
        menuParams = null;
        callback = null;
        // With stateApplied false and showState 0, the next initWindow runs its switch again and
        // shows a fresh ball; the static isLeftSide is kept.
        stateApplied = false;
        showState = 0;
    }

    public void removeHideView() {
        if (hideView != null) {
            if (windowManager != null) windowManager.removeViewImmediate(hideView);
            hideView = null;
        }
    }

    /**
     * 初始化Window显示状态
     */
    public void initWindow(Activity activity) {
        // Fetched only while null, so after release the next activity supplies its own manager.
        if (windowManager == null) {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        }
        // 初始化屏幕参数
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        boolean isIpx = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout displayCutout = null;
            try {
                // Root insets are null until the decor view is attached, and any failure here is
                // swallowed, so both cases read as no cutout.
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();

                if (windowInsets != null) displayCutout = windowInsets.getDisplayCutout();
            } catch (Exception ignored) {
            }
            if (displayCutout != null) {
                isIpx = true;
            }
        }
        // With a cutout, the status bar height goes to the height in
        // portrait and to the width otherwise.
        if (isIpx) {
            // For example, portrait 1080x2160 with an 80 px status bar makes screenHeight 2240; in
            // landscape the width goes from 2160 to 2240 instead.
            boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            if (isPortrait) screenHeight += SdkUtils.getStatusBarHeight(activity);
            else screenWidth += SdkUtils.getStatusBarHeight(activity);
        }
        // The switch runs once until release; state 0 creates the ball, while states 1 to 3 only
        // re-show a view that still exists.
        if (!stateApplied) {
            stateApplied = true;
            switch (showState) {
                case 0:
                    // 首次显示
                    showNormalView(activity);
                    // Clears any stub or menu left over, so the ball is the only window.
                    removeHideView();
                    removeMenuView();
                    break;
                case 1:
                    if (null != normalView) {
                        normalView.setVisibilityState(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (null != menuView) {
                        menuView.setVisibilityState(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (null != hideView) {
                        hideView.setVisibilityState(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理菜单项点击
     */
    public void onMenuItemClick(final View itemView, int itemIndex) {
        // Nothing happens without a callback, as after release; the cast expects the SDK's
        // FloatCallback, and indices other than 1 to 4 are ignored.
        if (callback != null) {
            QuickGameSDK.FloatCallback sdkCallback = (QuickGameSDK.FloatCallback) callback;
            switch (itemIndex) {
                case 2:
                    // Index 2 opens the help page, passing the SDK's help URL as the url extra.
                    Intent intent = new Intent(sdkCallback.activity, HWWebViewActivity.class);
                    intent.putExtra("url", com.torrora.android.sdk.QuickGameSDK.helpUrl);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sdkCallback.activity.startActivity(intent);
                    break;

                // 用户中心
                case 1:
                    // Index 1 opens the account center, then notifies the SDK using its own
                    // current activity rather than the callback's.
                    Intent intentUserCenter
                            = new Intent(sdkCallback.activity, HWAccountCenterActivity.class);
                    intentUserCenter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sdkCallback.activity.startActivity(intentUserCenter);
                    com.torrora.android.sdk.QuickGameSDK sdk
                            = com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE;
                    sdk.onUserCenterOpened(sdk.currentActivity);
                    break;

                case 4:
                    DataManager userManager = DataManager.Holder.INSTANCE;
                    // A guest, when the init config enables guest binding, gets the bind dialog
                    // first; anyone else, or a guest with no config or binding off, is logged out
                    // at once.
                    if (userManager.userData.isGuest()
                            && userManager.initConfig != null && userManager.initConfig.config.showGuestBind) {
                        new GuestBindDialog(sdkCallback.sdk.currentActivity, true,
                                new com.torrora.android.sdk.GuestLogoutListener(sdkCallback)).show();
                    } else {
                        QuickGameManager.getInstance().logout(sdkCallback.activity);
                    }
                    break;

                // 客服
                case 3:
                    QuickGameManager.CustomerServiceCallback customerServiceCallback
                            = com.torrora.android.sdk.strengthcustom.ListenerHolder.customerServiceCallback;
                    // Falls back to the default customer service handler when none has been
                    // registered.
                    if (customerServiceCallback == null) {
                        customerServiceCallback = com.torrora.android.sdk.strengthcustom.DefaultCustomerService.callback;
                    }
                    customerServiceCallback.onCustomerServiceClicked();
                    break;
            }
        }
    }

    /**
     * 初始化LayoutParams
     */
    public final void initLayoutParams() {
        // Built only while null, so a placement set earlier survives later calls until release
        // nulls it.
        if (layoutParams == null) {
            // A panel on the app window: not focusable so keys and the keyboard stay with the
            // game, not touch modal so touches outside reach the game, and free to extend past the
            // screen bounds.
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.RGBA_8888);

            // Top-left gravity makes x and y plain pixel offsets from the top-left corner.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.x = 0;
            // A third of the way down, e.g. 720 on a 2160 high screen; before initWindow,
            // screenHeight is 0 and this puts the ball at the top.
            layoutParams.y = screenHeight / 3;
            menuParams = new WindowManager.LayoutParams();
            // A separate object with the same type and flags, so later changes to the ball's
            // params do not reach the menu.
            menuParams.copyFrom(layoutParams);
        }
    }
}
