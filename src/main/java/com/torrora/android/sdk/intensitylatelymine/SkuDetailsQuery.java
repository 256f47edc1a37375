/*
 * Runs once the billing client is connected and fetches details for one sku. It answers from the
 * shared cache when the cache holds a matching entry, and otherwise asks the billing client, whose
 * reply goes to a listener built around this query. A connection failure is passed straight to the
 * caller's callback.
 */
package com.torrora.android.sdk.intensitylatelymine;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

public final class SkuDetailsQuery implements BillingManager.Callback {
    public final String skuId;
    public final BillingManager.Callback callback;
    public final boolean inApp;

    public SkuDetailsQuery(String skuId, BillingManager.Callback callback, boolean inApp) {
        this.skuId = skuId;
        this.callback = callback;
        this.inApp = inApp;
    }

    @Override
    public void onSuccess(Object connected) {
        // Serve cached details when the sku was already queried.
        if (BillingManager.skuDetailsCache.get(skuId) != null) {
            SkuDetails skuDetails = BillingManager.skuDetailsCache.get(skuId);
            // The cached entry is used only if its own sku equals the requested id; otherwise the
            // code falls through to a fresh query.
            if (TextUtils.equals(skuId, skuDetails != null ? skuDetails.getSku() : null)) {
                Log.d("QGNewGPHelper", "sku alreay exist");
                if (callback != null) {
                    callback.onSuccess(BillingManager.skuDetailsCache.get(skuId));
                }

                return;
            }
        }

        // A true inApp asks for the one-time product type and false for the subscription type; the
        // request always holds just this one sku.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(inApp ? "inapp" : "subs").setSkusList(com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.listOf(skuId)).build();
        BillingManager.billingClient.querySkuDetailsAsync(params, new SkuDetailsQueryListener(this));
    }

    @Override
    public void onFailure(String error) {
        if (callback != null) {
            callback.onFailure(error);
        }

    }
}
