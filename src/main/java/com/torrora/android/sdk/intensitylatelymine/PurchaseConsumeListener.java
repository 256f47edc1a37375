/*
 * Relays a Play Billing consume result to the callback of the BillingManager.ConsumeRequest it was
 * built with, logging under the QGNewGPHelper tag.
 */
package com.torrora.android.sdk.intensitylatelymine;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Consume listener. Code 0 (OK) reports true, and any other code reports its number. The owner's
 * callback may be null, so each report is guarded.
 */
public final class PurchaseConsumeListener implements ConsumeResponseListener {

    /**
     * The purchaseToken argument is not used; the outcome depends only on the response code.
     */
    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            Log.d("QGNewGPHelper", "consume purchase success");
            if (request.callback != null) {
                request.callback.onSuccess(true);
            }
        } else {
            Log.e("QGNewGPHelper", "consume purchase failed");
            if (request.callback != null) {
                // The code is appended as a number, so code 8 yields "consumePurchase failed, code
                // 8".
                request.callback.onFailure("consumePurchase failed, code " + billingResult.getResponseCode());
            }
        }

    }

    public PurchaseConsumeListener(BillingManager.ConsumeRequest request) {
        this.request = request;
    }

    /**
     * Only its callback is used, and it is read at response time rather than at construction.
     */
    public final BillingManager.ConsumeRequest request;
}
