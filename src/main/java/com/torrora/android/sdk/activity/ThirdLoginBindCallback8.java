package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;

public class ThirdLoginBindCallback8 extends com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback {

    public final BindThirdLoginActivity activity;

    public ThirdLoginBindCallback8(BindThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override // com.torrora.android.sdk.tamisesartistphase.unbearablestear
    public void onSuccess(String userName, String host, String passwd, String code, String accountName) {
        this.activity.propertymesoblast(this.activity.getString(R.string.qg_msg_committing));
        this.activity.fishermanpassioninvent_3.bindAccount(userName, "8");
    }

    @Override // com.torrora.android.sdk.tamisesartistphase.unbearablestear
    public void onBindSuccess() {
        this.activity.finish();
    }

    @Override // com.torrora.android.sdk.tamisesartistphase.unbearablestear
    public void onFailure(String channel) {
        this.activity.finish();
    }

    @Override // com.torrora.android.sdk.tamisesartistphase.unbearablestear
    public void onCancel() {
        this.activity.finish();
    }
}
