package com.android.billingclient.api;
// Stand-in for Google Play Billing (com.android.billingclient:billing), which can't be had here:
// only the members the SDK calls. See BillingClient for how it answers.

public final class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
