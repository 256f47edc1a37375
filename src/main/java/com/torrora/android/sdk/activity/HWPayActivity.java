/*
 * Pay screen for the other way. onCreate fills the order text from the intent extras, and the
 * confirm button posts createOrder to the SDK server. The reply reaches onSuccess or onFailure
 * through the CodePresenter via OrderNoCallback. Every outcome ends in onFailure, which reports
 * onPayFailed to the game and closes the screen.
 */
package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.hobnailedcentury.CodePresenter;
import com.torrora.android.sdk.hobnailedcentury.OrderNoCallback;
import com.torrora.android.sdk.http.HttpRequests;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.varymetrified.Tagged;

/**
 * The other way to pay: shows the order and places it at the SDK server. No payment channel of
 * this way runs in the app, so the game learns the order is not paid.
 */
public class HWPayActivity extends MvpBaseActivity<CodePresenter> implements CodePresenter.Callback {
    public QGOrderInfo orderInfo;
    public QGRoleInfo roleInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_pay);
        // orderInfo must be in the intent, because the order text and every callback below read
        // it.
        orderInfo = (QGOrderInfo) getIntent().getSerializableExtra("orderInfo");
        roleInfo = (QGRoleInfo) getIntent().getSerializableExtra("roleInfo");
        ((TextView) findViewById(R.id.hw_pay_order)).setText(getString(R.string.hw_pay_order, orderInfo.getOrderSubject(), orderInfo.getAmount(), orderInfo.getSuggestCurrency()));
        findViewById(R.id.hw_pay_confirm).setOnClickListener(v -> {
            // With no logged-in user no request is sent, and the game is told through onFailure
            // straight away.
            if (DataManager.Holder.INSTANCE.userData == null) {
                onFailure("user is not logged in");
                return;
            }
            showLoadingDialog("pay");
            // GooglePlaySkuCallback.orderParams builds the body from the user's uid, the order and
            // the role, the same builder the ONE store screen uses.
            HttpRequests.post("/v1/auth/createOrder", GooglePlaySkuCallback.orderParams(DataManager.Holder.INSTANCE.userData.getUid(), orderInfo, roleInfo), new OrderNoCallback(presenter));
        });
        findViewById(R.id.hw_pay_cancel).setOnClickListener(new PayCancelClickListener(this));
    }

    @Override
    public Tagged createPresenter() {
        return new CodePresenter(this);
    }

    @Override
    public void onSuccess(String orderNo) {
        // The server's order number is stored first so that onFailure passes it to the game as the
        // qk order number.
        orderInfo.setQkOrderNo(orderNo);
        // The order now waits for a payment this way can't take in the app.
        onFailure(getString(R.string.hw_pay_other_unpaid, orderNo));
    }

    @Override
    public void onFailure(String msg) {
        dismissLoadingDialog();
        QuickGameSDK.Holder.INSTANCE.getPaymentCallback().onPayFailed(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), msg);
        finish();
    }
}
