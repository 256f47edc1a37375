package com.torrora.android.sdk.intensitylatelymine;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Acknowledge listener. Code 0 (OK) reports true, and any other code reports its number. The
 * owner's callback may be null, so each report is guarded.
 */
public final class fishermanpassioninvent implements AcknowledgePurchaseResponseListener {

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            Log.d("QGNewGPHelper", "purchase acknowledge success");
            rendalio_2.rendalio_3 callback = rendalio_4.val$fishermanpassioninvent;
            if (callback != null) {
                callback.onSuccess(true);
            }
        } else {
            Log.d("QGNewGPHelper", "purchase acknowledge failed");
            rendalio_2.rendalio_3 callback = rendalio_4.val$fishermanpassioninvent;
            if (callback != null) {
                callback.fishermanpassioninvent("acknowledge failed, code " + billingResult.getResponseCode());
            }
        }

    }

    public fishermanpassioninvent(rendalio_2.lorberex owner) {
        this.rendalio_4 = owner;
    }

    public final rendalio_2.lorberex rendalio_4;
}
