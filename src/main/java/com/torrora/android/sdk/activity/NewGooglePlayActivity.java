/*
 * Runs a Google Play purchase with no layout of its own, only the loading dialog. onCreate asks
 * BillingManager for the product, and GooglePlaySkuCallback carries on from there. onOrderCreated
 * launches the purchase, and BillingManager.Callback reports the result back. Every failure path,
 * whether from the presenter or from billing, ends in failPayment, which tells the game and closes
 * the screen.
 */
package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.hobnailedcentury.PayPresenter;
import com.torrora.android.sdk.intensitylatelymine.BillingManager;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.varymetrified.Tagged;

import rendalio.learningveil.rendalio.steatomatoustamarishardily.ReportHelper;

/**
 * Pays the order with Google Play behind the loading veil: looks up the product, has the SDK
 * server make the order, launches the purchase, and tells the game how it ended.
 */
public class NewGooglePlayActivity extends MvpBaseActivity<PayPresenter>
        implements PayPresenter.View, BillingManager.Callback {
    private static final String TAG = "QGNewGPHelper";

    public QGOrderInfo orderInfo;
    public QGRoleInfo roleInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderInfo = (QGOrderInfo) getIntent().getSerializableExtra("orderInfo");
        roleInfo = (QGRoleInfo) getIntent().getSerializableExtra("roleInfo");
        showLoadingDialog("pay");
        // The dialog is shown before the lookup so it covers the whole flow, and it stays up until
        // onSuccess or failPayment dismisses it.
        BillingManager.getInstance(this).querySku(orderInfo.getGoodsId(), new GooglePlaySkuCallback(this));
    }

    @Override
    public Tagged createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void onPayFailed(String msg) {
        failPayment(msg);
    }

    @Override
    public void onOrderCreated(QGOrderInfo orderInfo) {
        // The order passed in, not the field, is handed to the purchase, and this activity acts
        // both as the host and as the BillingManager.Callback for the result.
        BillingManager.getInstance(this).launchPurchase(this, orderInfo, this);
    }

    /** The purchase was paid, verified by the server and consumed. */
    @Override
    public void onSuccess(Object purchase) {
        dismissLoadingDialog();
        // The raw Purchase goes to the report with an empty last argument, where the ONE store
        // screen passes its own order id and "onestore".
        ReportHelper.reportPayment(String.valueOf(orderInfo.getAmount()), orderInfo.getProductOrderId(), orderInfo.getGoodsId(), orderInfo.getOrderSubject(), orderInfo.getSuggestCurrency(), (Purchase) purchase, "");
        // The game receives its own order id, the server's order number, the goods id and its
        // extras.
        QuickGameSDK.Holder.INSTANCE.getPaymentCallback().onPaySuccess(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), orderInfo.getGoodsId(), orderInfo.getExtrasParams());
        finish();
    }

    @Override
    public void onFailure(String error) {
        failPayment(error);
    }

    /** The payment failed: the game gets onPayFailed with the reason and the screen closes. */
    public void failPayment(String msg) {
        dismissLoadingDialog();
        Log.e(TAG, "pay failed: " + msg);
        QuickGameSDK.Holder.INSTANCE.getPaymentCallback().onPayFailed(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), msg);
        finish();
    }
}
