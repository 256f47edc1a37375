package com.torrora.android.sdk.intensitylatelymine;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

/**
 * Runs once billing is ready. It answers from the shared cache when it can, and otherwise asks
 * Google Play about this one sku.
 */
public final class SkuDetailsQuery implements rendalio_2.rendalio_3 {
    public final String skuId;
    public final rendalio_2.rendalio_3 callback;
    public final boolean inApp;

    public SkuDetailsQuery(String skuId, rendalio_2.rendalio_3 callback, boolean inApp) {
        this.skuId = skuId;
        this.callback = callback;
        this.inApp = inApp;
    }

    @Override
    public void onSuccess(Object o) {
        // Serve cached details when the sku was already queried.
        if (rendalio_2.fishermanpassioninvent_3.get(skuId) != null) {
            String sku = skuId;
            SkuDetails skuDetails = (SkuDetails)rendalio_2.fishermanpassioninvent_3.get(sku);
            // A cached entry counts only if its own sku matches the key. Otherwise this falls
            // through to a fresh query.
            if (TextUtils.equals(sku, skuDetails != null ? skuDetails.getSku() : null)) {
                Log.d("QGNewGPHelper", "sku alreay exist");
                if (callback != null) {
                    callback.onSuccess(rendalio_2.fishermanpassioninvent_3.get(skuId));
                }

                return;
            }
        }

        // inApp true queries "inapp" products; false queries subscriptions.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(inApp ? "inapp" : "subs").setSkusList(com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.listOf(skuId)).build();
        BillingClient billingClient = rendalio_2.rendalio_4;
        billingClient.querySkuDetailsAsync(params, new appearancepossessblue(this));
    }

    @Override
    public void fishermanpassioninvent(String error) {
        if (callback != null) {
            callback.fishermanpassioninvent(error);
        }

    }
}
