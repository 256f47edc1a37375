package com.android.billingclient.api;
// Stand-in for Google Play Billing (com.android.billingclient:billing), which can't be had here:
// only the members the SDK calls. See BillingClient for how it answers.

public final class BillingFlowParams {
    SkuDetails skuDetails;
    String obfuscatedAccountId;
    String obfuscatedProfileId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            params.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String obfuscatedProfileId) {
            params.obfuscatedProfileId = obfuscatedProfileId;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
