package com.torrora.android.sdk.intensitylatelymine;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.Map;

public final class appearancepossessblue implements SkuDetailsResponseListener {

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        // Code 0 is OK. All returned details are cached by SKU before the requested one is read
        // back.
        if (result.getResponseCode() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            for (SkuDetails it : skuDetailsList) {
                Map skuDetailsCache = rendalio_2.fishermanpassioninvent_3;
                String sku = it.getSku();
                skuDetailsCache.put(sku, it);
            }

            rendalio_2.rendalio_3 callback = rendalio_4.callback;
            if (callback != null) {
                // The callback gets only the details for the requested SKU, or null if the results
                // did not include it.
                callback.onSuccess(rendalio_2.fishermanpassioninvent_3.get(rendalio_4.skuId));
            }
        } else if ((result.getResponseCode() != 0 || skuDetailsList != null) && (skuDetailsList == null || !skuDetailsList.isEmpty())) {
            rendalio_2.rendalio_3 callback = rendalio_4.callback;
            if (callback != null) {
                callback.fishermanpassioninvent("querySku failed, code " + result.getResponseCode());
            }
        } else {
            rendalio_2.rendalio_3 callback = rendalio_4.callback;
            if (callback != null) {
                callback.fishermanpassioninvent("please check the sku(" + rendalio_4.skuId + ") has been added in google play backend");
            }
        }

    }

    public appearancepossessblue(SkuDetailsQuery request) {
        this.rendalio_4 = request;
    }

    public final SkuDetailsQuery rendalio_4;
}
