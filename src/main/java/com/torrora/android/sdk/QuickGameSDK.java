/*
 * Mutable SDK state with one instance in Holder.INSTANCE. QuickGameManager writes most of it, and
 * the SDK's screens read it back. Each field simply holds the last value written: currentActivity
 * follows the lifecycle hooks, and paymentCallback follows the latest pay call. notifyResult is
 * the point where a login result reaches the game, through sdkCallback.
 */
package com.torrora.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torrora.android.sdk.activity.AccountRecoverActivity;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.elsewhereforty.FloatManager;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.strengthcustom.PaySuccessListener;
import com.torrora.android.sdk.utils.log.QGLog;

/**
 * The SDK's state behind QuickGameManager: the app context, the activity in front, the game's
 * callbacks and the init config's settings.
 */
public class QuickGameSDK {
    /** The help page the float menu and the account center open. */
    public static String helpUrl;
    /** What the account center's copy button puts on the clipboard: the user's id. */
    public static String copyText;

    /**
     * The nested class creates INSTANCE on first access to Holder, giving one instance per
     * process.
     */
    public static class Holder {
        public static final QuickGameSDK INSTANCE = new QuickGameSDK();
    }

    public Context context;
    public Activity currentActivity;
    public String productCode;
    public QuickGameManager.SDKCallback sdkCallback;
    public QuickGameManager.QGPaymentCallback paymentCallback;
    public QuickGameManager.QGUserBindCallback userBindCallback;
    /**
     * Starts with noLoginView false, so until an init succeeds, login() opens the SDK's own
     * screen.
     */
    public SDKConfig sdkConfig = new SDKConfig(false);
    /** With no login view, the provider login goes to: openType "6" Facebook, else Google. */
    public String noLoginViewType = "8";

    /** What the float menu acts on: the game activity it floats over and this SDK. */
    public static class FloatCallback implements FloatManager.Callback {
        public final QuickGameSDK sdk;
        public final Activity activity;

        public FloatCallback(QuickGameSDK sdk, Activity activity) {
            this.sdk = sdk;
            this.activity = activity;
        }
    }

    public Context getContext() {
        return context;
    }

    public SDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public QuickGameManager.QGPaymentCallback getPaymentCallback() {
        return paymentCallback;
    }

    /** Where a paid order that was recovered later is reported: the game's payment callback. */
    public PaySuccessListener getPaySuccessListener() {
        // Null before any pay call. Otherwise it is a method reference bound to the callback that
        // is current now, so a later pay call does not change a listener already returned.
        return paymentCallback == null ? null : paymentCallback::onPaySuccess;
    }

    /** The float menu opened the user center over the activity. */
    public void onUserCenterOpened(Activity activity) {
        QGLog.d("QuickGameSDK", "user center opened over " + activity);
    }

    /**
     * Hands a login result to the game: state 1 with the logged-in user, 2 cancelled, 3 failed. A
     * deleted account is offered its restore instead; the game hears of its next login.
     */
    public void notifyResult(QGUserHolder holder) {
        QGUserData userData = DataManager.Holder.INSTANCE.userData;
        // Only a successful login (state 1) of a trashed account is diverted; state 2 for the same
        // account still reaches the game. context is the application context here, so
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from it.
        if (holder.getStateCode() == 1 && userData != null && userData.isTrashed()) {
            context.startActivity(new Intent(context, AccountRecoverActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // Without an init, sdkCallback is null and the result is dropped.
        if (sdkCallback != null) {
            sdkCallback.onLoginFinished(DataManager.Holder.INSTANCE.userData, holder);
        }
    }
}
