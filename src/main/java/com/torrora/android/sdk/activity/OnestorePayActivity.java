/*
 * Runs a ONE store purchase with no layout, only the loading dialog. onCreate posts createOrder to
 * the SDK server, with CreateOrderCallback holding the presenter and the order. onOrderCreated
 * connects a PurchaseClient and launches the purchase flow. onPurchasesUpdated receives the
 * result, has the server verify it and consumes it, and paid then reports success. onOrderCreated
 * and the consume step share the purchaseClient field, and every failure ends in onPayFailed,
 * which tells the game and finishes.
 */
package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.util.Log;

import com.gaa.sdk.iap.ConsumeParams;
import com.gaa.sdk.iap.IapResult;
import com.gaa.sdk.iap.PurchaseClient;
import com.gaa.sdk.iap.PurchaseClientStateListener;
import com.gaa.sdk.iap.PurchaseData;
import com.gaa.sdk.iap.PurchaseFlowParams;
import com.gaa.sdk.iap.PurchasesUpdatedListener;
import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.hobnailedcentury.PayPresenter;
import com.torrora.android.sdk.hobnailedcentury.CreateOrderCallback;
import com.torrora.android.sdk.http.HttpRequests;
import com.torrora.android.sdk.http.ResponseCallback;
import com.torrora.android.sdk.intensitylatelymine.BillingManager;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.varymetrified.Tagged;

import org.json.JSONObject;

import java.util.List;

import rendalio.learningveil.rendalio.steatomatoustamarishardily.ReportHelper;

/**
 * Pays the order with ONE store behind the loading veil: the SDK server makes the order, ONE
 * store takes the purchase, the server verifies it, and it is consumed before the game is told.
 */
public class OnestorePayActivity extends MvpBaseActivity<PayPresenter>
        implements PayPresenter.View, PurchasesUpdatedListener {
    private static final String TAG = "QGOnestorePay";

    public QGOrderInfo orderInfo;
    public QGRoleInfo roleInfo;
    /**
     * Built in onOrderCreated and reused by onPurchasesUpdated to consume, so it is null until an
     * order exists.
     */
    private PurchaseClient purchaseClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderInfo = (QGOrderInfo) getIntent().getSerializableExtra("orderInfo");
        roleInfo = (QGRoleInfo) getIntent().getSerializableExtra("roleInfo");
        showLoadingDialog("pay");
        // Without a user no order is made: onPayFailed closes the dialog just shown and finishes,
        // and the return stops the request.
        if (DataManager.Holder.INSTANCE.userData == null) {
            onPayFailed("user is not logged in");
            return;
        }
        HttpRequests.post("/v1/auth/createOrder", GooglePlaySkuCallback.orderParams(DataManager.Holder.INSTANCE.userData.getUid(), orderInfo, roleInfo),
                new CreateOrderCallback(presenter, orderInfo));
    }

    @Override
    public Tagged createPresenter() {
        return new PayPresenter(this);
    }

    /** The order carries the server's order number: ONE store is asked for the purchase. */
    @Override
    public void onOrderCreated(QGOrderInfo order) {
        // The client gets this activity as its PurchasesUpdatedListener, so the purchase result
        // arrives in onPurchasesUpdated, not in this method.
        purchaseClient = PurchaseClient.newBuilder(this).setListener(this).build();
        purchaseClient.startConnection(new PurchaseClientStateListener() {
            @Override
            public void onSetupFinished(IapResult result) {
                // A failed setup ends the payment with the response code in the message, before
                // any purchase flow starts.
                if (!result.isSuccess()) {
                    onPayFailed("ONE store setup failed, code " + result.getResponseCode());
                    return;
                }
                PurchaseFlowParams params = PurchaseFlowParams.newBuilder().setProductId(order.getGoodsId())
                        .setProductType(PurchaseClient.ProductType.INAPP).setDeveloperPayload(order.getQkOrderNo()).build();
                IapResult launched = purchaseClient.launchPurchaseFlow(OnestorePayActivity.this, params);
                // Only a failed launch is handled here, and a successful one waits for
                // onPurchasesUpdated.
                if (!launched.isSuccess()) {
                    onPayFailed(launched.getMessage());
                }
            }

            @Override
            public void onServiceDisconnected() {
                // A disconnect is only logged, and the screen and the dialog stay as they are.
                Log.d(TAG, "ONE store service disconnected");
            }
        });
    }

    @Override
    public void onPurchasesUpdated(IapResult result, List<PurchaseData> purchases) {
        // A null or empty list counts as a failure even when the result reports success, and the
        // message then comes from that result.
        if (!result.isSuccess() || purchases == null || purchases.isEmpty()) {
            onPayFailed(result.getMessage());
            return;
        }
        // Only the first purchase is verified and consumed, and any others in the list are left
        // alone here.
        PurchaseData purchase = purchases.get(0);
        // The server is given the payload, token, product id and original JSON. Consuming waits
        // for the server's success, so this screen never consumes a purchase the server rejects.
        BillingManager.verify("/v1/auth/verifyOneStorePay", purchase.getDeveloperPayload(), purchase.getPurchaseToken(), purchase.getProductId(),
                purchase.getOriginalJson(), new ResponseCallback() {
                    @Override
                    public void onSuccess(Object reply) {
                        purchaseClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseData(purchase).build(), (consumed, data) -> {
                            if (consumed.isSuccess()) {
                                // Only a successful consume counts as paid, and paid reports the
                                // PurchaseData that consumeAsync hands back.
                                paid(data);
                            } else {
                                onPayFailed("consume failed, code " + consumed.getResponseCode());
                            }
                        });
                    }

                    @Override
                    public void onFailed(Object reply) {
                        // The failure reply is read as a JSONObject and reduced to its error
                        // message by HttpRequests.getErrorMsg.
                        onPayFailed(HttpRequests.getErrorMsg((JSONObject) reply));
                    }
                });
    }

    /** The purchase was paid, verified by the server and consumed. */
    private void paid(PurchaseData purchase) {
        dismissLoadingDialog();
        // ONE store's order id and the "onestore" tag go to the report where the Google Play
        // screen passes its Purchase object.
        ReportHelper.reportPayment(String.valueOf(orderInfo.getAmount()), orderInfo.getProductOrderId(), orderInfo.getGoodsId(), orderInfo.getOrderSubject(),
                orderInfo.getSuggestCurrency(), purchase.getOrderId(), "onestore");
        QuickGameSDK.Holder.INSTANCE.getPaymentCallback().onPaySuccess(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), orderInfo.getGoodsId(), orderInfo.getExtrasParams());
        finish();
    }

    /** The payment failed: the game gets onPayFailed with the reason and the screen closes. */
    @Override
    public void onPayFailed(String msg) {
        dismissLoadingDialog();
        Log.e(TAG, "pay failed: " + msg);
        QuickGameSDK.Holder.INSTANCE.getPaymentCallback().onPayFailed(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), msg);
        finish();
    }
}
