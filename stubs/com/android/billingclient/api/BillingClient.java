/*
 * Answers every call on the main looper and never fails to connect. Purchases are kept in a static
 * list shared by all clients, so purchases from one test remain for the next unless it clears
 * owned.
 */
package com.android.billingclient.api;
// Stand-in for Google Play Billing (com.android.billingclient:billing), which can't be had here:
// only the members the SDK calls. Play here sells every product asked for, keeps the purchases the
// user owns until they are consumed, and answers on the main thread as Play does. A purchase flow
// ends unpaid (code 6) unless a test called payNextPurchase() first.

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {
    /** The purchases the user owns and has not consumed; a test may add one left from an earlier run. */
    public static final List<Purchase> owned = new CopyOnWriteArrayList<>();
    private static boolean payNext;
    private static int nextOrder = 1;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the next purchase flow ends paid, as if the user had paid in Play. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    /**
     * Context is ignored, and build() never checks its listener; Play's build() throws without a
     * listener or enablePendingPurchases().
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds with code 0; Play can report setup errors or a lost connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(0, ""));
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skusList) {
            try {
                list.add(new SkuDetails(json("productId", sku, "type", params.skuType).toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        main.post(() -> responseListener.onSkuDetailsResponse(result(0, ""), list));
    }

    /**
     * The activity is unused and no purchase screen opens; the returned result is always 0, and
     * the real outcome arrives only through the listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean paid;
        synchronized (BillingClient.class) {
            paid = payNext;
            payNext = false;
        }
        String sku = params.skuDetails.getSku();
        for (Purchase purchase : owned) {
            if (purchase.getSkus().contains(sku)) {
                main.post(() -> listener.onPurchasesUpdated(result(7, "Item already owned"), null));
                return result(0, "");
            }
        }
        if (!paid) {
            // An unpaid flow is reported here as code 6 (ERROR), whereas Play reports 1
            // (USER_CANCELED) when the user backs out.
            main.post(() -> listener.onPurchasesUpdated(result(6, "The purchase was not paid"), null));
            return result(0, "");
        }
        JSONObject json = json("orderId", "GPA.0000-" + nextOrder++, "productId", sku,
                "purchaseToken", UUID.randomUUID().toString(), "obfuscatedAccountId", params.obfuscatedAccountId,
                "obfuscatedProfileId", params.obfuscatedProfileId);
        Purchase purchase;
        try {
            purchase = new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(result(0, ""), Collections.singletonList(purchase)));
        return result(0, "");
    }

    /** Every purchase here is an in-app product. */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> list = "inapp".equals(skuType) ? new ArrayList<>(owned) : new ArrayList<>();
        main.post(() -> responseListener.onQueryPurchasesResponse(result(0, ""), list));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken);
        owned.remove(purchase);
        main.post(() -> responseListener.onConsumeResponse(result(purchase == null ? 8 : 0, ""), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken);
        if (purchase != null) {
            put(purchase.json, "acknowledged", true);
        }
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(purchase == null ? 8 : 0, "")));
    }

    private static Purchase find(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            put(json, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
