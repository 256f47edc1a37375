package com.gaa.sdk.iap;
// Stand-in for ONE store's in-app billing (com.onestorecorp.sdk:sdk-iap), which can't be had here:
// only the members the SDK calls. See PurchaseClient for how it answers.

import org.json.JSONObject;

/** A purchase as ONE store reports it, read from its JSON: orderId, productId, purchaseToken, developerPayload. */
public final class PurchaseData {
    private final JSONObject json;

    PurchaseData(JSONObject json) {
        this.json = json;
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    public String getOriginalJson() {
        return json.toString();
    }
}
