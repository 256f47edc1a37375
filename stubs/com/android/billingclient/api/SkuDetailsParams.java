package com.android.billingclient.api;
// Stand-in for Google Play Billing (com.android.billingclient:billing), which can't be had here:
// only the members the SDK calls. See BillingClient for how it answers.

import java.util.List;

public final class SkuDetailsParams {
    String skuType;
    List<String> skusList;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public Builder setSkusList(List<String> skusList) {
            params.skusList = skusList;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
