package com.gaa.sdk.iap;
// Stand-in for ONE store's in-app billing (com.onestorecorp.sdk:sdk-iap), which can't be had here:
// only the members the SDK calls. See PurchaseClient for how it answers.

public final class PurchaseFlowParams {
    String productId;
    String productType;
    String developerPayload;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final PurchaseFlowParams params = new PurchaseFlowParams();

        public Builder setProductId(String productId) {
            params.productId = productId;
            return this;
        }

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        public Builder setDeveloperPayload(String developerPayload) {
            params.developerPayload = developerPayload;
            return this;
        }

        public PurchaseFlowParams build() {
            return params;
        }
    }
}
