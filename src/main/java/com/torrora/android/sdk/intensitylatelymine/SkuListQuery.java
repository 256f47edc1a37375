/*
 * Runs as the callback of a preceding step, then starts an asynchronous query of the stored SKU
 * list on the shared static BillingManager.billingClient. Results go to a SkuDetailsListener built
 * around this object.
 */
package com.torrora.android.sdk.intensitylatelymine;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

/**
 * Chains after an earlier step. On its success the given SKUs are queried, and its error goes
 * straight to the caller's callback, which may be null.
 */
public final class SkuListQuery implements BillingManager.Callback {

    /**
     * A raw list, passed unchanged to setSkusList.
     */
    public final List skus;

    public final BillingManager.Callback callback;

    public SkuListQuery(List skus, BillingManager.Callback callback) {
        this.skus = skus;
        this.callback = callback;
    }

    public void onFailure(String error) {
        if (callback != null) {
            callback.onFailure(error);
        }

    }

    /**
     * The argument is not used; the query starts whenever the earlier step reports success.
     */
    public void onSuccess(Object connected) {
        // "inapp" restricts the query to one-time products, so subscription SKUs are not returned.
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(this.skus).build();
        BillingManager.billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsListener(this));
    }
}
