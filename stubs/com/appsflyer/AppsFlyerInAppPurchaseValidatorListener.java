package com.appsflyer;

/**
 * Stand-in for the AppsFlyer SDK's purchase-validation listener (com.appsflyer:af-android-sdk).
 */
public interface AppsFlyerInAppPurchaseValidatorListener {
    void onValidateInApp();

    void onValidateInAppFailure(String error);
}
