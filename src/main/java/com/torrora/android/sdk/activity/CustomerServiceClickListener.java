package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.QuickGameManager;

public class CustomerServiceClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The ListenerHolder callback takes precedence; the DefaultCustomerService one is used only
        // when the first is null.
        QuickGameManager.CustomerServiceCallback customerServiceCallback = com.torrora.android.sdk.strengthcustom.ListenerHolder.customerServiceCallback;
        if (customerServiceCallback == null) {
            customerServiceCallback = com.torrora.android.sdk.strengthcustom.DefaultCustomerService.callback;
        }
        customerServiceCallback.onCustomerServiceClicked();
    }
}
