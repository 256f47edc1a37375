package com.torrora.android.sdk.intensitylatelymine;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.Map;

public final class SkuDetailsQueryListener implements SkuDetailsResponseListener {

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        // Code 0 is OK. All returned details are cached by SKU before the requested one is read
        // back.
        if (result.getResponseCode() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            for (SkuDetails skuDetails : skuDetailsList) {
                Map skuDetailsCache = BillingManager.skuDetailsCache;
                String sku = skuDetails.getSku();
                skuDetailsCache.put(sku, skuDetails);
            }

            BillingManager.Callback callback = query.callback;
            if (callback != null) {
                // The callback gets only the details for the requested SKU, or null if the results
                // did not include it.
                callback.onSuccess(BillingManager.skuDetailsCache.get(query.skuId));
            }
        } else if ((result.getResponseCode() != 0 || skuDetailsList != null) && (skuDetailsList == null || !skuDetailsList.isEmpty())) {
            BillingManager.Callback callback = query.callback;
            if (callback != null) {
                callback.onFailure("querySku failed, code " + result.getResponseCode());
            }
        } else {
            BillingManager.Callback callback = query.callback;
            if (callback != null) {
                callback.onFailure("please check the sku(" + query.skuId + ") has been added in google play backend");
            }
        }

    }

    public SkuDetailsQueryListener(SkuDetailsQuery query) {
        this.query = query;
    }

    public final SkuDetailsQuery query;
}
