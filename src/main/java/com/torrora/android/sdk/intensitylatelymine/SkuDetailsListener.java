/*
 * Turns a billing sku-details reply into a call on the query's callback: the list is passed on
 * only when the reply is OK and not empty, otherwise one fixed failure message is sent.
 */
package com.torrora.android.sdk.intensitylatelymine;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final SkuListQuery query;

    public SkuDetailsListener(SkuListQuery query) {
        this.query = query;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        // Response code 0 is the billing OK code; an OK reply with no items still counts as a
        // failure.
        if (result.getResponseCode() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            if (query.callback != null) {
                query.callback.onSuccess(skuDetailsList);
            }
        } else if (query.callback != null) {
            query.callback.onFailure("query failed");
        }

    }
}
