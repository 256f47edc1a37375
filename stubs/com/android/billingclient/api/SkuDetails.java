package com.android.billingclient.api;
// Stand-in for Google Play Billing (com.android.billingclient:billing), which can't be had here:
// only the members the SDK calls. See BillingClient for how it answers.

import org.json.JSONException;
import org.json.JSONObject;

/** A product as Play describes it: {"productId": sku, "type": "inapp" or "subs"}. */
public final class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }
}
