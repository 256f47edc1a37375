/*
 * Runs a Google sign-in through a helper object, then trades its result for an SDK login with the
 * server. onCreate passes the activity and a callback to the helper's init, shows a loading dialog
 * and starts login. Results returned to onActivityResult are handed to the helper. A successful
 * sign-in posts the user id, account name and access token through a callback built on the
 * presenter. Cancel and failure go through finishLogin.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;

import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.mvp.MvpBaseActivity;

import java.util.HashMap;

public final class GoogleLoginActivity extends MvpBaseActivity<com.torrora.android.sdk.hobnailedcentury.GoogleLoginPresenter> implements com.torrora.android.sdk.hobnailedcentury.GoogleLoginPresenter.View {
    /**
     * Shared by onCreate and onActivityResult, so init and handleActivityResult act on the same
     * instance.
     */
    public final com.torrora.android.sdk.tamisesartistphase.GoogleLogin loginHelper = new com.torrora.android.sdk.tamisesartistphase.GoogleLogin();
    public static final int REQUEST_CODE = 0;

    @Override
    public void onLoginSuccess() {
        // The dialog shown before the server post is dismissed before reporting state code 1.
        dismissLoadingDialog();
        QGUserHolder qgUserHolder = new QGUserHolder();
        qgUserHolder.setStateCode(1);
        com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE.notifyResult(qgUserHolder);
        finish();
    }

    /**
     * Unlike the Facebook flow, failure is reported as state code 3 with no message, so msg is
     * unused here. Without the no-login-view setting, HWLoginActivity is opened with autologin
     * false and nothing is sent. The activity finishes in both branches.
     */
    public final void finishLogin(String msg, boolean isCancel) {
        final com.torrora.android.sdk.QuickGameSDK instance = com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE;
        //向游戏放返回数据
        if (instance.getSdkConfig().isNoLoginView()) {
            QGUserHolder qgUserHolder = new QGUserHolder();
            if ( isCancel){
                qgUserHolder.setStateCode(2);
            }else {
                qgUserHolder.setStateCode(3);
            }
            instance.notifyResult(qgUserHolder);
        } else {
            Intent intent = new Intent(this, HWLoginActivity.class);
            intent.putExtra("autologin", false);
            intent.setAction("com.torrora.android.sdk.ACTION_LOGIN");
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onLoginFailed(String msg) {
        dismissLoadingDialog();
        finishLogin(msg, false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dismissLoadingDialog();
        // The resultCode is not passed on, only the request code and data.
        loginHelper.handleActivityResult(requestCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is passed in before login(this) is called, so its callbacks are in
        // place first.
        loginHelper.init(this, new com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback() {
            @Override
            public void onFailure(String cause) {
                finishLogin(cause, false);
            }

            @Override
            public void onCancel() {
                // Cancel never reads the "cancel" text, since isCancel skips the message.
                finishLogin("cancel", true);
            }

            @Override
            public void onSuccess(String userId, String accountName, String accessToken, String googleEmail, String googleName) {
                showLoadingDialog("");
                HashMap<String, Object> params = new HashMap<>();
                // openType "8" is what separates this post from the Facebook one, which sends "6".
                params.put("openType", "8");
                params.put("userOpenId", userId);
                // Here, unlike the Facebook flow, the account name from the callback fills
                // otherAccountName.
                params.put("otherAccountName", accountName);
                params.put("access_token", accessToken);
                params.put("appToken", "");
                // prereg is sent only as "1"; otherwise the key is absent.
                if (com.torrora.android.sdk.utils.ConfigChecker.isPreRegister(com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE.getContext())) {
                    params.put("prereg", "1");
                }
                com.torrora.android.sdk.http.HttpRequests.post("/v1/user/userLoginByOtherSdk", params, new com.torrora.android.sdk.hobnailedcentury.ResultCallback(presenter));
            }
        });
        // The dialog stays up until onActivityResult or the server reply dismisses it.
        showLoadingDialog("");
        loginHelper.login(this);
    }

    @Override
    public com.torrora.android.sdk.varymetrified.Tagged createPresenter() {
        return new com.torrora.android.sdk.hobnailedcentury.GoogleLoginPresenter(this);
    }
}
