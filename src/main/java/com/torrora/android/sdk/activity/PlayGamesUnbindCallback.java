package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;

public class PlayGamesUnbindCallback extends com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback {

    public final BindThirdLoginActivity activity;

    public PlayGamesUnbindCallback(BindThirdLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * serialNo is passed third, ahead of phone and phoneCode, so argument order differs from this
     * method's parameters.
     */
    @Override // com.torrora.android.sdk.tamisesartistphase.unbearablestear
    public void onSuccess(String userId, String accountName, String accessToken, String email, String name) {
        ((com.torrora.android.sdk.hobnailedcentury.BindThirdPresenter) this.activity.presenter).unbindAccount(userId, accountName, name, accessToken, email);
        // Here the committing message is shown after the request is issued.
        this.activity.showLoadingDialog(this.activity.getString(R.string.qg_msg_committing));
    }

    @Override // com.torrora.android.sdk.tamisesartistphase.unbearablestear
    public void onBindSuccess() {
        this.activity.finish();
    }

    @Override // com.torrora.android.sdk.tamisesartistphase.unbearablestear
    public void onFailure(String reason) {
        this.activity.finish();
    }

    @Override // com.torrora.android.sdk.tamisesartistphase.unbearablestear
    public void onCancel() {
        this.activity.finish();
    }
}
