package com.torrora.android.sdk.activity;

import android.os.Bundle;

import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.base.BaseActivity;
import com.torrora.android.sdk.bean.QGOrderInfo;

/**
 * Pays with ONE store. Its billing library is not part of this build, so the order ends unpaid:
 * the game gets onPayFailed and the screen closes.
 */
public class OnestorePayActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QGOrderInfo orderInfo = (QGOrderInfo) getIntent().getSerializableExtra("orderInfo");
        String msg = getString(R.string.hw_pay_onestore_unavailable);
        showToast(msg);
        QuickGameSDK.Holder.INSTANCE.getPaymentCallback().onPayFailed(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), msg);
        finish();
    }
}
