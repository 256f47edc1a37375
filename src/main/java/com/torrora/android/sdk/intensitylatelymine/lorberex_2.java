package com.torrora.android.sdk.intensitylatelymine;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Handles a purchase-list result: each purchased item is handed on with true as the last argument,
 * unlike the otherwise identical class passing false.
 */
public final class lorberex_2 implements rendalio_2.rendalio_3 {

    public final Context rendalio;

    public lorberex_2(Context context) {
        this.rendalio = context;
    }

    public void onSuccess(Object t) {
        List purchaseList = (List)t;
        if (purchaseList != null) {
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // State 1 is PURCHASED, so pending purchases are skipped.
                if (purchase.getPurchaseState() == 1) {
                    rendalio_2.learningveil(rendalio_2.accordinglypatch_3, this.rendalio, purchase, true);
                }
            }

        }
    }

    public void fishermanpassioninvent(String error) {
        // Query errors are ignored.
    }
}
