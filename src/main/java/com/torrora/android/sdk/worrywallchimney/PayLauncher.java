/*
 * Process-wide singleton that opens the payment screen: startPay puts the order and role info into
 * an Intent as extras and launches NewGooglePlayActivity from the given activity.
 */
package com.torrora.android.sdk.worrywallchimney;

import android.app.Activity;
import android.content.Intent;

import com.torrora.android.sdk.activity.NewGooglePlayActivity;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.listener.PayCloseCallback;

public class PayLauncher {
    public String channel = "";
    public PayCloseCallback payCloseCallback;
    public static String tag = "";

    public static volatile PayLauncher instance = null;

    //单例模式
    public static PayLauncher getInstance() {
        // The first check skips the lock once the instance exists, and volatile makes other
        // threads see it fully constructed.
        if (instance == null) {
            synchronized (PayLauncher.class) {
                if (instance == null) {
                    instance = new PayLauncher();
                }
            }
        }
        return instance;
    }

    public void startPay(Activity activity, QGOrderInfo orderInfo, QGRoleInfo roleInfo) {
        Intent pay = new Intent(activity, NewGooglePlayActivity.class);
        // The receiving activity must read the beans back under the keys "orderInfo" and
        // "roleInfo"; this putExtra call needs them to be Serializable or Parcelable.
        pay.putExtra("orderInfo", orderInfo);
        pay.putExtra("roleInfo", roleInfo);
        activity.startActivity(pay);
    }

}
