package com.gaa.sdk.iap;
// Stand-in for ONE store's in-app billing (com.onestorecorp.sdk:sdk-iap), which can't be had here:
// only the members the SDK calls. See PurchaseClient for how it answers.

public final class ConsumeParams {
    PurchaseData purchaseData;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseData(PurchaseData purchaseData) {
            params.purchaseData = purchaseData;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
