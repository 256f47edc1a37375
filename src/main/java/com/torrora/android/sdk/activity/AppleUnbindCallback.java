/*
 * Unbind counterpart of AppleBindCallback. After sign-in, it passes all five values to
 * unbindAccount in the order userId, accountName, name, accessToken, email, and shows a loading
 * dialog. Failure, cancel and the final success each finish BindThirdLoginActivity.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;

/**
 * 功能: 绑定第三方账号界面的回调监听者
 */
public class AppleUnbindCallback extends com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback {

    public final BindThirdLoginActivity activity;

    public AppleUnbindCallback(BindThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String reason) {
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onSuccess(String userId, String accountName, String accessToken, String email, String name) {
        this.activity.presenter.unbindAccount(userId, accountName, name, accessToken, email);
        activity.showLoadingDialog(activity.getString(R.string.qg_msg_committing));
    }

    @Override
    public void onBindSuccess() {
        activity.finish();
    }
}
