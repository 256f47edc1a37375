/*
 * Bridges a consume or acknowledge outcome into BillingManager.instance.payFinished, which takes a
 * result and an error; each path passes null for the one it lacks.
 */
package com.torrora.android.sdk.intensitylatelymine;

/**
 * Told when the verified purchase was consumed or acknowledged: the purchase launched last ends
 * paid, or failed with the billing error.
 */
public final class PayFinishCallback implements BillingManager.Callback {

    public final frenchpractisehardliners verifyCallback;

    public PayFinishCallback(frenchpractisehardliners verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    public void onSuccess(Object result) {
        // The incoming result is ignored. What gets reported is the verify callback's
        // fishermanpassioninvent field.
        BillingManager.instance.payFinished(this.verifyCallback.fishermanpassioninvent, null);
    }

    public void onFailure(String error) {
        BillingManager.instance.payFinished(null, error);
    }
}
