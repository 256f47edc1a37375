package com.gaa.sdk.iap;
// Stand-in for ONE store's in-app billing (com.onestorecorp.sdk:sdk-iap), which can't be had here:
// only the members the SDK calls. ONE store here sells every product asked for, keeps the purchases
// the user owns until they are consumed, and answers on the main thread. A purchase flow ends
// unpaid (code 6) unless a test called payNextPurchase() first.

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PurchaseClient {
    /** The purchases the user owns and has not consumed. */
    public static final List<PurchaseData> owned = new CopyOnWriteArrayList<>();
    private static boolean payNext;
    private static int nextOrder = 1;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private PurchaseClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the next purchase flow ends paid, as if the user had paid in ONE store. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient(listener);
        }
    }

    public void startConnection(PurchaseClientStateListener stateListener) {
        // Setup always succeeds at once with code 0 and binds no service, unlike ONE store's
        // client, which connects to the ONE store service first.
        main.post(() -> stateListener.onSetupFinished(new IapResult(0, "")));
    }

    public IapResult launchPurchaseFlow(Activity activity, PurchaseFlowParams params) {
        boolean paid;
        synchronized (PurchaseClient.class) {
            paid = payNext;
            payNext = false;
        }
        if (!paid) {
            main.post(() -> listener.onPurchasesUpdated(new IapResult(6, "The purchase was not paid"), null));
            return new IapResult(0, "");
        }
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", "ONESTORE-" + nextOrder++).put("productId", params.productId)
                    .put("purchaseToken", UUID.randomUUID().toString()).put("developerPayload", params.developerPayload);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        PurchaseData purchase = new PurchaseData(json);
        owned.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(new IapResult(0, ""), Collections.singletonList(purchase)));
        return new IapResult(0, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeListener consumeListener) {
        // The list is matched by equals, and PurchaseData does not override it, so only the very
        // object the purchase flow handed out is consumed; another PurchaseData with the same JSON
        // gets code 8.
        boolean removed = owned.remove(params.purchaseData);
        main.post(() -> consumeListener.onConsumeResponse(new IapResult(removed ? 0 : 8, removed ? "" : "Item not owned"), params.purchaseData));
    }
}
