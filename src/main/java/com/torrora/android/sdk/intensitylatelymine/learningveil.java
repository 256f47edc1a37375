/*
 * Scans the purchases returned by a query for Google Play pre-registration rewards. Each match is
 * consumed and a "preRegistration" flag is set in shared preferences. When a pre-register listener
 * is set and the current user has a uid, the match is also reported by posting to
 * "/v1/auth/bdPreUser". A query failure does nothing.
 */
package com.torrora.android.sdk.intensitylatelymine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;
import com.torrora.android.sdk.bean.QGUserData;

import java.util.List;

public final class learningveil implements BillingManager.Callback {

    public final Context rendalio;

    public learningveil(Context context) {
        this.rendalio = context;
    }

    public void onSuccess(Object t) {
        // This is an unchecked cast; a null list skips the whole scan.
        List purchaseList = (List)t;
        com.torrora.android.sdk.QuickGameSDK sdk = com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE;
        if (purchaseList != null) {
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // Only purchases in state 1 (PURCHASED) qualify, and only if the SDK context is
                // set and the order id is empty. Purchases that carry an order id are skipped.
                if (sdk.getContext() != null && purchase.getPurchaseState() == 1 && TextUtils.isEmpty(purchase.getOrderId())) {
                    AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                    // A purchase with neither order id nor profile id is a pre-registration reward
                    boolean isPreRegistration = TextUtils.isEmpty(accountIdentifiers != null ? accountIdentifiers.getObfuscatedProfileId() : null);
                    if (isPreRegistration) {
                        Log.d("QGNewGPHelper", "is preReg order " + purchase);
                        // The callback is null, so the consume result is never observed, and the
                        // flag below is written without waiting for it.
                        BillingManager.instance.consumePurchase(this.rendalio, purchase, null);
                        Context appContext = sdk.getContext();
                        // Mode 0 is MODE_PRIVATE and apply() writes asynchronously. Nothing here
                        // ever resets the flag to false.
                        appContext.getSharedPreferences("preRegistration", 0).edit().putBoolean("preRegistration", true).apply();
                        com.torrora.android.sdk.manager.DataManager dataManager = com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE;
                        // The post needs a listener, user data and a non-empty uid all at once,
                        // but the consume and the flag above happen either way.
                        if (com.torrora.android.sdk.strengthcustom.ListenerHolder.preRegisterListener != null) {
                            if (dataManager.userData != null) {
                                QGUserData userData = dataManager.userData;
                                if (!TextUtils.isEmpty(userData.getUid())) {
                                    // The request is sent with a null body.
                                    com.torrora.android.sdk.http.HttpRequests.post("/v1/auth/bdPreUser", null, new PreRegisterCallback());
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    public void onFailure(String error) {
        // Query errors are ignored.
    }
}
