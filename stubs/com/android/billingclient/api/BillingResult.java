package com.android.billingclient.api;
// Stand-in for Google Play Billing (com.android.billingclient:billing), which can't be had here:
// only the members the SDK calls. See BillingClient for how it answers.

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** 0 OK, 1 user canceled, 6 error, 8 item not owned (Play's BillingResponseCode values). */
    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
