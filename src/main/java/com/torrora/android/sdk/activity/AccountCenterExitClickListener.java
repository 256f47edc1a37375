/*
 * Closes the account center when the exit control is clicked. It copies the latest bind info from
 * the shared DataManager into the activity, tells the registered user-bind callback that the user
 * left, and then finishes the activity.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.bean.QGUserBindInfo;

public class AccountCenterExitClickListener implements View.OnClickListener {
    public final HWAccountCenterActivity activity;

    public AccountCenterExitClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        QGUserBindInfo bindInfo = com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.bindInfo;
        // A null shared value keeps the bind info the activity already holds rather than clearing
        // it.
        if (bindInfo != null) {
            this.activity.bindInfo = bindInfo;
        }
        // Falls back to an empty QGUserBindInfo, so bindInfo is never null after exit.
        if (this.activity.bindInfo == null) {
            this.activity.bindInfo = new QGUserBindInfo();
        }
        QuickGameManager.QGUserBindCallback bindCallback = com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE.userBindCallback;
        // The callback is optional; with none registered, the activity still closes.
        if (bindCallback != null) {
            bindCallback.onexitUserCenter();
        }
        this.activity.finish();
    }
}
