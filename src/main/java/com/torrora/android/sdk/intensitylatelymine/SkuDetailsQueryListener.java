/*
 * Handles the result of an asynchronous SKU details query made for one SkuDetailsQuery. A
 * successful result fills the shared static BillingManager.skuDetailsCache, and the query's
 * callback, if set, then gets either the requested SkuDetails or an error string. Each response
 * reaches the callback at most once.
 */
package com.torrora.android.sdk.intensitylatelymine;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsQueryListener implements SkuDetailsResponseListener {

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        // Code 0 is OK. All returned details are cached by SKU before the requested one is read
        // back.
        if (result.getResponseCode() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            for (SkuDetails skuDetails : skuDetailsList) {
                // Entries persist across queries, and a later result for the same SKU replaces the
                // earlier entry.
                BillingManager.skuDetailsCache.put(skuDetails.getSku(), skuDetails);
            }

            if (query.callback != null) {
                // The callback gets only the details for the requested SKU, or null if the results
                // did not include it.
                query.callback.onSuccess(BillingManager.skuDetailsCache.get(query.skuId));
            }
        } else if ((result.getResponseCode() != 0 || skuDetailsList != null) && (skuDetailsList == null || !skuDetailsList.isEmpty())) {
            if (query.callback != null) {
                query.callback.onFailure("querySku failed, code " + result.getResponseCode());
            }
        } else {
            if (query.callback != null) {
                query.callback.onFailure("please check the sku(" + query.skuId + ") has been added in google play backend");
            }
        }

    }

    public SkuDetailsQueryListener(SkuDetailsQuery query) {
        this.query = query;
    }

    /**
     * Supplies the skuId read back from the cache and the callback that is told the outcome.
     */
    public final SkuDetailsQuery query;
}
