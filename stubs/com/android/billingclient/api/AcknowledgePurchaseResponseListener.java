package com.android.billingclient.api;
// Stand-in for Google Play Billing (com.android.billingclient:billing), which can't be had here:
// only the members the SDK calls. See BillingClient for how it answers.

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
