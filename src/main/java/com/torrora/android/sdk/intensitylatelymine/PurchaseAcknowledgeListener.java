/*
 * Relays a Play Billing acknowledge result to the callback held by the
 * BillingManager.AcknowledgeRequest it was built with, logging each outcome under the
 * QGNewGPHelper tag.
 */
package com.torrora.android.sdk.intensitylatelymine;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Acknowledge listener. Code 0 (OK) reports true, and any other code reports its number. The
 * owner's callback may be null, so each report is guarded.
 */
public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            Log.d("QGNewGPHelper", "purchase acknowledge success");
            if (request.callback != null) {
                request.callback.onSuccess(true);
            }
        } else {
            // A failure is logged at debug level here, whereas the consume listener logs its
            // failure at error level.
            Log.d("QGNewGPHelper", "purchase acknowledge failed");
            if (request.callback != null) {
                // The raw response code is appended as a number, so code 6 yields "acknowledge
                // failed, code 6".
                request.callback.onFailure("acknowledge failed, code " + billingResult.getResponseCode());
            }
        }

    }

    public PurchaseAcknowledgeListener(BillingManager.AcknowledgeRequest request) {
        this.request = request;
    }

    /**
     * Only its callback is used. It is read when the response arrives, not copied at construction.
     */
    public final BillingManager.AcknowledgeRequest request;
}
