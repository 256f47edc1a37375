/*
 * Finishes the payment selection activity on cancel; this listener invokes no payment callback.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

/**
 * 功能: 支付选择界面中,取消按钮的事件监听者
 */
public class PayCancelClickListener implements View.OnClickListener {

    public final HWPayActivity activity;

    public PayCancelClickListener(HWPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
