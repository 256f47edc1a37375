/*
 * Walks a purchase list delivered as an Object and passes each purchased item to
 * BillingManager.learningveil, together with BillingManager.instance and the stored context.
 */
package com.torrora.android.sdk.intensitylatelymine;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Handles a purchase-list result: each purchased item is handed on with false as the last
 * argument, unlike the otherwise identical class passing true.
 */
public final class VerifyAndAcknowledgeCallback implements BillingManager.Callback {

    public final Context context;

    public VerifyAndAcknowledgeCallback(Context context) {
        this.context = context;
    }

    public void onSuccess(Object result) {
        // The cast from Object is unchecked, so a result of another type throws
        // ClassCastException. A null result is skipped without error.
        List purchaseList = (List)result;
        if (purchaseList != null) {
            // Every element must be a Purchase, because the loop casts each one as it goes.
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // State 1 is PURCHASED, so pending purchases are skipped.
                if (purchase.getPurchaseState() == 1) {
                    BillingManager.learningveil(BillingManager.instance, this.context, purchase, false);
                }
            }

        }
    }

    public void onFailure(String error) {
        // Query errors are ignored.
    }
}
