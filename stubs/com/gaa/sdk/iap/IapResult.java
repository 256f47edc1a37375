package com.gaa.sdk.iap;
// Stand-in for ONE store's in-app billing (com.onestorecorp.sdk:sdk-iap), which can't be had here:
// only the members the SDK calls. See PurchaseClient for how it answers.

public final class IapResult {
    private final int responseCode;
    private final String message;

    IapResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    /** 0 OK, 6 error, 8 item not owned. */
    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }
}
