/*
 * Lets the player pick how to pay. The order and role from the intent extras are kept in public
 * fields, and each of the four buttons gets a listener that holds this activity and reads them
 * from there.
 */
package com.torrora.android.sdk.activity;

import android.os.Bundle;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.base.BaseActivity;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;

/**
 * Choose how to pay the order: Google Play, ONE store, another way, or cancel.
 */
public class HWPayWayActivity extends BaseActivity {
    public QGOrderInfo orderInfo;
    public QGRoleInfo roleInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_pay_way);
        orderInfo = (QGOrderInfo) getIntent().getSerializableExtra("orderInfo");
        roleInfo = (QGRoleInfo) getIntent().getSerializableExtra("roleInfo");
        // Each listener is given the activity rather than the order, so orderInfo and roleInfo
        // must be set above before any click.
        findViewById(R.id.hw_pay_way_google).setOnClickListener(new PayWayConfirmClickListener(this));
        findViewById(R.id.hw_pay_way_onestore).setOnClickListener(new PayWayOnestoreClickListener(this));
        findViewById(R.id.hw_pay_way_other).setOnClickListener(new PayWayClickListener(this));
        findViewById(R.id.hw_pay_way_cancel).setOnClickListener(new PayWayCancelClickListener(this));
    }
}
