/*
 * Click handler that confirms the chosen pay method and starts payment through PayLauncher.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.worrywallchimney.PayLauncher;

public class PayWayConfirmClickListener implements View.OnClickListener {

    public final HWPayWayActivity activity;

    public PayWayConfirmClickListener(HWPayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PayLauncher payLauncher = PayLauncher.getInstance();
        // The payment starts from the SDK's current activity rather than this one, since this
        // screen finishes right after.
        payLauncher.startPay(QuickGameSDK.Holder.INSTANCE.currentActivity, activity.orderInfo, activity.roleInfo);
        activity.finish();
    }
}
