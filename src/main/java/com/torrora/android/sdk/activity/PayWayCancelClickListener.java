/*
 * On cancel, passes the order subject, the QK order number and code "5" to the SDK payment
 * callback's onPayCancel, then finishes the payment-way activity.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

/**
 * 功能: 支付方式界面取消按钮的点击事件监听者
 */
public class PayWayCancelClickListener implements View.OnClickListener {

    public final HWPayWayActivity activity;

    public PayWayCancelClickListener(HWPayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE.getPaymentCallback().onPayCancel(this.activity.orderInfo.getOrderSubject(), this.activity.orderInfo.getQkOrderNo(), "5");
        this.activity.finish();
    }
}
