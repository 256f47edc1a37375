/*
 * Handles the three answers to the guest bind prompt through singletons rather than through state
 * of its own. The stored FloatCallback supplies the activity that a skip logs out against, and it
 * is read only when the answer arrives.
 */
package com.torrora.android.sdk;

import com.torrora.android.sdk.elsewhereforty.FloatManager;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.GuestBindDialog;
import com.torrora.android.sdk.utils.log.QGLog;

/**
 * 功能: 游客从悬浮球注销时绑定提示的回调
 * Skipping the bind logs the guest out; binding opens the user center, where the account can be
 * bound; cancelling keeps the guest logged in.
 */
public class GuestLogoutListener implements GuestBindDialog.Listener {
    public final QuickGameSDK.FloatCallback callback;

    public GuestLogoutListener(QuickGameSDK.FloatCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancelled() {
        QGLog.d("QuickGameSDK", "guest log-out cancelled");
    }

    @Override
    public void onSkipped() {
        QuickGameManager.getInstance().logout(callback.activity);
    }

    @Override
    public void onBound() {
        // Item 1 is triggered as if it were tapped, with no view passed in.
        FloatManager.getInstance().onMenuItemClick(null, 1);
    }
}
