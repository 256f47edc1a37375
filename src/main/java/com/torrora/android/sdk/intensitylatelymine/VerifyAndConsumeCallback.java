/*
 * Walks a purchase list delivered as an Object, handing each purchased item with the stored
 * context and BillingManager.instance to BillingManager.learningveil.
 */
package com.torrora.android.sdk.intensitylatelymine;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Handles a purchase-list result: each purchased item is handed on with true as the last argument,
 * unlike the otherwise identical class passing false.
 */
public final class VerifyAndConsumeCallback implements BillingManager.Callback {

    public final Context context;

    public VerifyAndConsumeCallback(Context context) {
        this.context = context;
    }

    public void onSuccess(Object result) {
        // A null result does nothing. A non-List result throws ClassCastException at this
        // unchecked cast.
        List purchaseList = (List)result;
        if (purchaseList != null) {
            // Elements are cast to Purchase one by one, so any other element type throws inside
            // the loop.
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // State 1 is PURCHASED, so pending purchases are skipped.
                if (purchase.getPurchaseState() == 1) {
                    BillingManager.learningveil(BillingManager.instance, this.context, purchase, true);
                }
            }

        }
    }

    public void onFailure(String error) {
        // Query errors are ignored.
    }
}
