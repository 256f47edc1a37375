package com.android.billingclient.api;
// Stand-in for Google Play Billing (com.android.billingclient:billing), which can't be had here:
// only the members the SDK calls. See BillingClient for how it answers.

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * A purchase as Play reports it, read from its JSON: orderId, productId, purchaseToken,
 * purchaseState (4 = pending, else purchased), obfuscatedAccountId, obfuscatedProfileId,
 * acknowledged.
 */
public final class Purchase {
    final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        // The signature argument is dropped, while Play's Purchase keeps it and returns it from
        // getSignature().
        json = new JSONObject(jsonPurchaseInfo);
    }

    /** 1 PURCHASED, 2 PENDING. */
    public int getPurchaseState() {
        return json.optInt("purchaseState") == 4 ? 2 : 1;
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public List<String> getSkus() {
        return Collections.singletonList(json.optString("productId"));
    }

    public String getOriginalJson() {
        return json.toString();
    }

    /** Null when the purchase was made without ids (a pre-registration reward). */
    public AccountIdentifiers getAccountIdentifiers() {
        String account = json.optString("obfuscatedAccountId", null);
        String profile = json.optString("obfuscatedProfileId", null);
        return account == null && profile == null ? null : new AccountIdentifiers(profile);
    }
}
