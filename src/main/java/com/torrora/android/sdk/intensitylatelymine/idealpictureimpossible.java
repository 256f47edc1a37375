package com.torrora.android.sdk.intensitylatelymine;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

/**
 * Chains after an earlier step. On its success the given SKUs are queried, and its error goes
 * straight to the caller's callback, which may be null.
 */
public final class idealpictureimpossible implements rendalio_2.rendalio_3 {

    public final List rendalio;

    public final rendalio_2.rendalio_3 fishermanpassioninvent;

    public idealpictureimpossible(List skus, rendalio_2.rendalio_3 callback) {
        this.rendalio = skus;
        this.fishermanpassioninvent = callback;
    }

    public void fishermanpassioninvent(String error) {
        rendalio_2.rendalio_3 callback = this.fishermanpassioninvent;
        if (callback != null) {
            callback.fishermanpassioninvent(error);
        }

    }

    public void onSuccess(Object t) {
        // "inapp" restricts the query to one-time products, so subscription SKUs are not returned.
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(this.rendalio).build();
        BillingClient billingClient = rendalio_2.rendalio_4;
        billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsListener(this));
    }
}
