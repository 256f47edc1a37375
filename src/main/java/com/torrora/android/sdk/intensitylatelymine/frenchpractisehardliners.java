/*
 * Sends a purchase on to its final Google Play step once the server replies to a request about it.
 * On a success reply whose message contains "AsyRequestSuccess", the purchase is consumed or
 * acknowledged. On a failure reply, the server's error id goes back to BillingManager. The
 * constructor fixes the context, purchase and flag that both paths use.
 */
package com.torrora.android.sdk.intensitylatelymine;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

public final class frenchpractisehardliners implements com.torrora.android.sdk.http.ResponseCallback {

    public final Context rendalio;

    public final Purchase fishermanpassioninvent;
    /**
     * When true, a success reply consumes the purchase; when false, it only acknowledges it.
     */
    public final boolean lorberex;

    public frenchpractisehardliners(Context context, Purchase purchase, boolean consume) {
        this.rendalio = context;
        this.fishermanpassioninvent = purchase;
        this.lorberex = consume;
    }

    public void onFailed(Object o) {
        JSONObject result = (JSONObject) o;

        try {
            JSONObject errorJson = result.optJSONObject("error");
            // If "error" is absent, errorJson is null and the call throws, so the catch below
            // drops the failure; a missing "id" key throws in the same way.
            BillingManager.instance.rendalio(this.rendalio, this.fishermanpassioninvent, errorJson.getInt("id"));
        } catch (Exception e) {
            // A missing or malformed error object is ignored.
        }

    }

    public void onSuccess(Object o) {
        JSONObject result = (JSONObject) o;
        JSONObject dataJson = result.optJSONObject("data");
        if (dataJson != null) {
            String message = dataJson.optString("message");
            // The match is a case-sensitive substring test. optString gives "" for a missing
            // message, so that case, any other message, or a missing "data" object leaves the
            // purchase untouched.
            if (kotlin.text.StringsKt.contains(message, "AsyRequestSuccess", false)) {
                PayFinishCallback callback = new PayFinishCallback(this);
                if (this.lorberex) {
                    BillingManager.instance.consumePurchase(this.rendalio, this.fishermanpassioninvent, callback);
                } else {
                    BillingManager.instance.acknowledgePurchase(this.rendalio, this.fishermanpassioninvent, callback);
                }
            }
        }

    }
}
