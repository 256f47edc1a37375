package com.torrora.android.sdk;

import android.app.Activity;
import android.content.Context;

import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.strengthcustom.PaySuccessListener;

/**
 * The SDK's state behind QuickGameManager: the app context, the activity in front, the game's
 * callbacks and the init config's settings.
 */
public class QuickGameSDK {
    /** The help page the float menu and the account center open. */
    public static String helpUrl;

    public static class Holder {
        public static final QuickGameSDK INSTANCE = new QuickGameSDK();
    }

    public Context context;
    public Activity currentActivity;
    public String productCode;
    public QuickGameManager.SDKCallback sdkCallback;
    public QuickGameManager.QGPaymentCallback paymentCallback;
    public QuickGameManager.QGUserBindCallback userBindCallback;
    public SDKConfig sdkConfig = new SDKConfig(false);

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
        QuickGameManager.QGPaymentCallback callback = paymentCallback;
        return callback == null ? null : callback::onPaySuccess;
    }

    /** Hands a login result to the game: state 1 with the logged-in user, 2 cancelled, 3 failed. */
    public void notifyResult(QGUserHolder holder) {
        if (sdkCallback != null) {
            sdkCallback.onLoginFinished(DataManager.Holder.INSTANCE.userData, holder);
        }
    }
}
