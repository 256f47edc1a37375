/*
 * Click handler that sends the order to OnestorePayActivity and closes the pay-method screen.
 */
package com.torrora.android.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.worrywallchimney.PayLauncher;

public class PayWayOnestoreClickListener implements View.OnClickListener {

    public final HWPayWayActivity activity;

    public PayWayOnestoreClickListener(HWPayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PayLauncher payLauncher = PayLauncher.getInstance();
        Activity currentActivity = QuickGameSDK.Holder.INSTANCE.currentActivity;
        // The new activity is started from the SDK's current activity, not this pay-method screen.
        Intent intent = new Intent(currentActivity, OnestorePayActivity.class);
        // orderInfo and roleInfo are passed as intent extras so the Onestore screen gets the same
        // order details.
        intent.putExtra("orderInfo", this.activity.orderInfo);
        intent.putExtra("roleInfo", this.activity.roleInfo);
        currentActivity.startActivity(intent);

        // This screen finishes only after the Onestore activity has been launched.
        this.activity.finish();
    }
}
