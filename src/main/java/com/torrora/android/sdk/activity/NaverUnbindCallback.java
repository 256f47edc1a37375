/*
 * Turns a successful third-party sign-in into an unbind request for the bind screen, while failure
 * and cancel close the activity.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;

/**
 * 功能: 绑定第三方账号界面的回调监听者
 * onBindSuccess does nothing here; the activity finishes itself right after calling it.
 */
public class NaverUnbindCallback extends com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback {

    public final BindThirdLoginActivity activity;

    public NaverUnbindCallback(BindThirdLoginActivity activity) {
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
    public void onBindSuccess() {

    }

    @Override
    public void onSuccess(String userId, String accountName, String accessToken, String email, String name) {
        activity.showLoadingDialog(activity.getString(R.string.qg_msg_committing));
        // The dialog goes up before the request, and name is passed third even though it arrives
        // last, the same argument order LineUnbindCallback uses.
        activity.presenter.unbindAccount(userId, accountName, name, accessToken, email);
    }
}
