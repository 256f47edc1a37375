package com.torrora.android.sdk.intensitylatelymine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.http.HttpRequests;
import com.torrora.android.sdk.http.ResponseCallback;
import com.torrora.android.sdk.manager.DataManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Google Play helper: one BillingClient, the sku details it looked up, the purchase flow, the
 * SDK server's check of each purchase and its consume or acknowledge.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    private static final String TAG = "QGNewGPHelper";

    /** A billing step's outcome: onSuccess with its result, onFailure with the error. */
    public interface Callback {
        void onSuccess(Object result);

        void onFailure(String error);
    }

    /**
     * Both are static and set together in the synchronized getInstance. The methods use
     * billingClient directly, so getInstance has to run first.
     */
    public static BillingManager instance;
    public static BillingClient billingClient;
    /**
     * launchPurchase takes the order's SkuDetails from here by goods id.
     */
    public static final Map<String, SkuDetails> skuDetailsCache = new HashMap<>();

    /**
     * Always an application context, as getInstance passes it, so the singleton holds no Activity.
     */
    private final Context context;
    /** Told how the purchase launched last ends: onSuccess(purchase) once verified and consumed. */
    private Callback payCallback;

    private BillingManager(Context context) {
        this.context = context;
    }

    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context.getApplicationContext());
            billingClient = BillingClient.newBuilder(context.getApplicationContext()).setListener(instance).build();
        }
        return instance;
    }

    /** Runs ready.onSuccess once the client is connected, ready.onFailure if it can't be. */
    public void startConnection(Callback ready) {
        // A ready client runs the callback at once on the caller's thread.
        if (billingClient.isReady()) {
            ready.onSuccess(true);
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // 0 is BillingResponseCode.OK; any other code reaches onFailure with the code in
                // the text.
                if (result.getResponseCode() == 0) {
                    ready.onSuccess(true);
                } else {
                    ready.onFailure("billing setup failed, code " + result.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only logged; a later startConnection call connects again when
                // isReady is false.
                Log.d(TAG, "billing service disconnected");
            }
        });
    }

    /** Looks up one in-app product; the callback gets its SkuDetails. */
    public void querySku(String sku, Callback callback) {
        startConnection(new SkuDetailsQuery(sku, callback, true));
    }

    /**
     * Saves the order in "quickOrder" under its SDK order number, which the purchase carries as its
     * profile id, then opens Play's purchase screen.
     */
    public void launchPurchase(Activity activity, QGOrderInfo orderInfo, Callback callback) {
        // Set first, replacing any earlier callback, so a purchase still in progress from an
        // earlier call is no longer reported to its caller.
        payCallback = callback;
        // The order is saved as Gson JSON keyed by qkOrderNo before the flow starts; apply writes
        // it in the background.
        activity.getSharedPreferences("quickOrder", Context.MODE_PRIVATE).edit().putString(orderInfo.getQkOrderNo(), new Gson().toJson(orderInfo)).apply();
        // The purchase carries the uid as account id and the order number as profile id; verify
        // later reads the profile id back as orderNo.
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsCache.get(orderInfo.getGoodsId()))
                .setObfuscatedAccountId(DataManager.Holder.INSTANCE.userData.getUid())
                .setObfuscatedProfileId(orderInfo.getQkOrderNo()).build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        // A failed launch ends the purchase at once, clearing payCallback through payFinished.
        if (result.getResponseCode() != 0) {
            payFinished(null, "launch billing flow failed, code " + result.getResponseCode());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // OK with a list goes to a new VerifyAndConsumeCallback built with the application
        // context. A cancel or error ends the purchase with the code and debug message.
        if (result.getResponseCode() == 0 && purchases != null) {
            new VerifyAndConsumeCallback(context).onSuccess(purchases);
        } else {
            payFinished(null, "pay failed, code " + result.getResponseCode() + " " + result.getDebugMessage());
        }
    }

    /** Ends the purchase launched last: paid with its purchase when error is null, else failed. */
    void payFinished(Purchase purchase, String error) {
        // The callback is read and cleared first, so a second outcome for the same purchase finds
        // no callback and is only logged.
        Callback callback = payCallback;
        payCallback = null;
        if (callback == null) {
            // Callers pass a non-null purchase whenever error is null; this line and onSuccess
            // rely on it.
            Log.d(TAG, "no purchase waits for " + (error == null ? purchase.getOrderId() : error));
        } else if (error == null) {
            callback.onSuccess(purchase);
        } else {
            callback.onFailure(error);
        }
    }

    /** Asks the SDK server to verify the purchase; on its OK it is consumed, or acknowledged. */
    public static void learningveil(BillingManager helper, Context context, Purchase purchase, boolean consume) {
        helper.verify(purchase, new frenchpractisehardliners(context, purchase, consume));
    }

    private void verify(Purchase purchase, ResponseCallback callback) {
        // Only the first sku of the purchase is sent as goodsId, and its original JSON as
        // purchaseData.
        verify("/v1/auth/verifyGooglePay", purchase.getAccountIdentifiers().getObfuscatedProfileId(), purchase.getPurchaseToken(),
                purchase.getSkus().get(0), purchase.getOriginalJson(), callback);
    }

    /** Asks the SDK server, at the store's verify path, to check a purchase made for the order orderNo. */
    public static void verify(String path, String orderNo, String purchaseToken, String goodsId, String purchaseData, ResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // userData is dereferenced without a check, so a user must be logged in.
        params.put("uid", DataManager.Holder.INSTANCE.userData.getUid());
        params.put("orderNo", orderNo);
        params.put("purchaseToken", purchaseToken);
        params.put("goodsId", goodsId);
        params.put("purchaseData", purchaseData);
        // The reply reaches callback on the main thread, onSuccess only when the server's "result"
        // is true.
        HttpRequests.post(path, params, callback);
    }

    /** The server refused the purchase. */
    public void rendalio(Context context, Purchase purchase, int errorId) {
        Log.e(TAG, "verify purchase " + purchase.getOrderId() + " failed, error " + errorId);
        // A refusal ends the purchase launched last, with the error id in its text.
        payFinished(null, "verify purchase failed, error " + errorId);
    }

    /** Consumes the purchase; the callback may be null. */
    public void consumePurchase(Context context, Purchase purchase, Callback callback) {
        // Runs once the client is ready; a connection failure goes to callback.onFailure only when
        // callback is non-null.
        startConnection(new ConsumeRequest(purchase, callback));
    }

    /** Acknowledges the purchase; the callback may be null. */
    public void acknowledgePurchase(Context context, Purchase purchase, Callback callback) {
        startConnection(new AcknowledgeRequest(purchase, callback));
    }

    /**
     * On start: looks for the pre-registration reward and, with a user logged in, verifies each paid
     * purchase with the server, then OrderRecoveryCallback reports it with its saved order.
     */
    public void queryPurchases(Activity activity) {
        startConnection(new Callback() {
            @Override
            public void onSuccess(Object connected) {
                // Lists only one-time products; this callback comes from the billing library, not
                // through HttpRequests.
                billingClient.queryPurchasesAsync("inapp", (result, purchases) -> {
                    if (result.getResponseCode() != 0) {
                        Log.e(TAG, "queryPurchases failed, code " + result.getResponseCode());
                        return;
                    }
                    // learningveil gets every returned purchase before the loop below filters
                    // them.
                    new learningveil(context).onSuccess(purchases);
                    for (Purchase purchase : purchases) {
                        AccountIdentifiers ids = purchase.getAccountIdentifiers();
                        // State 1 is PurchaseState.PURCHASED, so pending purchases are skipped. So
                        // are those without a profile id, and all of them while no user is logged
                        // in.
                        if (DataManager.Holder.INSTANCE.userData != null && purchase.getPurchaseState() == 1
                                && ids != null && !TextUtils.isEmpty(ids.getObfuscatedProfileId())) {
                            // One OrderRecoveryCallback per purchase, wrapping a GooglePayHelper
                            // for it, receives that purchase's verify outcome.
                            OrderRecoveryCallback recovery = new OrderRecoveryCallback(new GooglePayHelper(activity, purchase));
                            // Adapts the server reply to the recovery's Callback: the reply object
                            // on success, getErrorMsg text on failure.
                            verify(purchase, new ResponseCallback() {
                                @Override
                                public void onSuccess(Object reply) {
                                    recovery.onSuccess(reply);
                                }

                                @Override
                                public void onFailed(Object reply) {
                                    recovery.onFailure(HttpRequests.getErrorMsg((JSONObject) reply));
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                // A connection failure is only logged; no purchase is looked at until the next
                // call.
                Log.e(TAG, error);
            }
        });
    }

    /** Consumes the purchase once connected; the outcome goes to callback. */
    public static final class ConsumeRequest implements Callback {
        public final Purchase purchase;
        public final Callback callback;

        ConsumeRequest(Purchase purchase, Callback callback) {
            this.purchase = purchase;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object connected) {
            // The listener is given this request, and through it the purchase and callback.
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new PurchaseConsumeListener(this));
        }

        @Override
        public void onFailure(String error) {
            if (callback != null) {
                callback.onFailure(error);
            }
        }
    }

    /** Acknowledges the purchase once connected; the outcome goes to callback. */
    public static final class AcknowledgeRequest implements Callback {
        public final Purchase purchase;
        public final Callback callback;

        AcknowledgeRequest(Purchase purchase, Callback callback) {
            this.purchase = purchase;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object connected) {
            // Same pattern as ConsumeRequest, but the purchase is acknowledged instead of
            // consumed.
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new PurchaseAcknowledgeListener(this));
        }

        @Override
        public void onFailure(String error) {
            if (callback != null) {
                callback.onFailure(error);
            }
        }
    }
}
