/*
 * Runs a Facebook sign-in through a helper object, then trades its result for an SDK login with
 * the server. onCreate registers a callback on the helper, shows a loading dialog and starts
 * login. The sign-in result arrives in onActivityResult, which hands it to the helper. A
 * successful sign-in posts the user id and access token to the third-party login endpoint through
 * a listener built on the presenter. Cancel and failure go through finishLogin.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;

import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.mvp.MvpBaseActivity;

import java.util.HashMap;

public final class FacebookLoginActivity extends MvpBaseActivity<com.torrora.android.sdk.hobnailedcentury.FacebookLoginPresenter> implements com.torrora.android.sdk.hobnailedcentury.FacebookLoginPresenter.View {
    /**
     * Created with the activity, so the listener set in onCreate and the later
     * handleActivityResult act on the same helper instance.
     */
    public final com.torrora.android.sdk.tamisesartistphase.FacebookLogin loginHelper = new com.torrora.android.sdk.tamisesartistphase.FacebookLogin();
    public static final int REQUEST_CODE = 0;

    @Override
    public void onLoginSuccess() {
        dismissLoadingDialog();
        QGUserHolder qgUserHolder = new QGUserHolder();
        qgUserHolder.setStateCode(1);
        com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE.notifyResult(qgUserHolder);
        finish();
    }

    /**
     * State code 2 means cancel and 3 means failure with the message attached. When the config has
     * a login view, no result is sent; HWLoginActivity is opened with autologin false instead.
     * Either branch finishes this activity.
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
                qgUserHolder.setMsg(msg);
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
        // Every result goes to the helper unfiltered, since this activity never checks requestCode
        // itself.
        loginHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginHelper.setListener(new com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback() {
            @Override
            public void onFailure(String cause) {
                finishLogin(cause, false);
                finish();
            }

            @Override
            public void onCancel() {
                // Since isCancel is true, finishLogin never reads the "cancel" text.
                finishLogin("cancel", true);
                finish();
            }

            @Override
            public void onSuccess(String userId, String token, String accessToken, String fbEmail, String fbName) {
                showLoadingDialog("");
                HashMap<String, Object> params = new HashMap<>();
                // This activity sends openType "6" and the Google one sends "8" to the same
                // endpoint, so the value tells the two apart.
                params.put("openType", "6");
                params.put("userOpenId", userId);
                // The token, email and name from the callback are not posted, and otherAccountName
                // and appToken go out empty.
                params.put("otherAccountName", "");
                params.put("access_token", accessToken);
                params.put("appToken", "");
                // Without pre-registration the prereg key is left out rather than sent as another
                // value.
                if (com.torrora.android.sdk.utils.ConfigChecker.isPreRegister(com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE.getContext())) {
                    params.put("prereg", "1");
                }

                com.torrora.android.sdk.http.HttpRequests.post("/v1/user/userLoginByOtherSdk", params, new com.torrora.android.sdk.hobnailedcentury.SuccessCheckListener(presenter));
            }
        });
        // The dialog stays up until onActivityResult dismisses it.
        showLoadingDialog("");
        loginHelper.login(this);
    }

    @Override
    public com.torrora.android.sdk.varymetrified.Tagged createPresenter() {
        return new com.torrora.android.sdk.hobnailedcentury.FacebookLoginPresenter(this);
    }
}
