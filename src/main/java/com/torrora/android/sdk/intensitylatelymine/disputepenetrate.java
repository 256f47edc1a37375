package com.torrora.android.sdk.intensitylatelymine;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Consume listener. Code 0 (OK) reports true, and any other code reports its number. The owner's
 * callback may be null, so each report is guarded.
 */
public final class disputepenetrate implements ConsumeResponseListener {

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            Log.d("QGNewGPHelper", "consume purchase success");
            rendalio_2.rendalio_3 callback = rendalio_4.val$fishermanpassioninvent;
            if (callback != null) {
                callback.onSuccess(true);
            }
        } else {
            Log.e("QGNewGPHelper", "consume purchase failed");
            rendalio_2.rendalio_3 callback = rendalio_4.val$fishermanpassioninvent;
            if (callback != null) {
                callback.fishermanpassioninvent("consumePurchase failed, code " + billingResult.getResponseCode());
            }
        }

    }

    public disputepenetrate(rendalio_2.accordinglypatch owner) {
        this.rendalio_4 = owner;
    }

    public final rendalio_2.accordinglypatch rendalio_4;
}
