/*
 * Receives AppsFlyer in-app purchase validation callbacks and only logs each outcome, including
 * the failure's error text, under the QGAppsFlyerManager tag.
 */
package com.torrora.android.sdk.electronicscluesphenodont;

import android.util.Log;

import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;

public class PurchaseValidationListener implements AppsFlyerInAppPurchaseValidatorListener {

    @Override
    public void onValidateInApp() {
        Log.d("QGAppsFlyerManager", "Purchase validated successfully");
    }

    @Override
    public void onValidateInAppFailure(String error) {
        Log.d("QGAppsFlyerManager", "onValidateInAppFailure called: " + error);
    }
}
