/*
 * Chooses the sign-in helper and the bind or unbind callback from the intent, so the intent must
 * carry openType and type. The callback drives the rest: after sign-in it calls the presenter, and
 * the presenter answers through onComplete or onError here. FacebookLogin and GoogleLogin are
 * fields because onActivityResult forwards results to them; the other helpers are built inline for
 * one call.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.hobnailedcentury.BindThirdPresenter;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.tamisesartistphase.AppleLogin;
import com.torrora.android.sdk.tamisesartistphase.LineLogin;
import com.torrora.android.sdk.tamisesartistphase.NaverLogin;
import com.torrora.android.sdk.tamisesartistphase.PlayGamesLogin;
import com.torrora.android.sdk.tamisesartistphase.TwitterLogin;
import com.torrora.android.sdk.tamisesartistphase.VkLogin;
import com.torrora.android.sdk.tamisesartistphase.FacebookLogin;
import com.torrora.android.sdk.tamisesartistphase.GoogleLogin;
import com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback;
import com.torrora.android.sdk.varymetrified.Tagged;

/**
 * 功能: 绑定/解绑第三方账号界面
 * No screen of its own: it signs in with the provider of extra "openType", then binds that account
 * ("type" bind) or unbinds the provider ("type" unbind), shows the outcome and finishes. A bind
 * change is flagged on the data manager for the account center.
 */
public class BindThirdLoginActivity extends MvpBaseActivity<BindThirdPresenter> implements BindThirdPresenter.Callback {
    private static final String TAG = "QGBindThirdLoginAct";

    public final FacebookLogin facebookLogin = new FacebookLogin();
    public final GoogleLogin googleLogin = new GoogleLogin();
    /** Hears the provider's sign-in and, at the end, that the account was bound. */
    public ThirdLoginCallback callback;

    @Override
    public Tagged createPresenter() {
        // The presenter is built from the same openType extra that onCreate switches on.
        return new BindThirdPresenter(this, getIntent().getStringExtra("openType"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any type other than exactly "bind", including a missing extra, takes the unbind path.
        boolean bind = "bind".equals(getIntent().getStringExtra("type"));
        // String.valueOf turns a missing extra into "null", which reaches the default case and
        // finishes. Switching on a null String would throw a NullPointerException instead.
        String openType = String.valueOf(getIntent().getStringExtra("openType"));
        Log.d(TAG, getIntent().getStringExtra("type") + " openType " + openType);
        switch (openType) {
            case "6":
                callback = bind ? new FacebookBindCallback(this) : new FacebookUnbindCallback(this);
                facebookLogin.setListener(callback);
                facebookLogin.login(this);
                break;
            case "8":
                callback = bind ? new GoogleBindCallback(this) : new GoogleUnbindCallback(this);
                googleLogin.init(this, callback);
                googleLogin.login(this);
                break;
            case "9":
                callback = bind ? new NaverBindCallback(this) : new NaverUnbindCallback(this);
                new NaverLogin(callback).login(this);
                break;
            case "10":
                callback = bind ? new TwitterBindCallback(this) : new TwitterUnbindCallback(this);
                new TwitterLogin(callback).login(this);
                break;
            case "11":
                callback = bind ? new BindThirdLoginLineCallback(this) : new LineUnbindCallback(this);
                new LineLogin(callback).login(this);
                break;
            case "14":
                callback = bind ? new VkBindCallback(this) : new VkUnbindCallback(this);
                new VkLogin(callback).login(this);
                break;
            case "16":
                callback = bind ? new AppleBindCallback(this) : new AppleUnbindCallback(this);
                new AppleLogin(callback).login(this);
                break;
            case "17":
                callback = bind ? new PlayGamesBindCallback(this) : new PlayGamesUnbindCallback(this);
                new PlayGamesLogin(callback).login();
                break;
            // Unknown values, such as "null" or "7", finish at once with no toast and no callback.
            default:
                finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both helpers, whichever provider was started.
        facebookLogin.handleActivityResult(requestCode, resultCode, data);
        googleLogin.handleActivityResult(requestCode, data);
    }

    @Override
    public void onComplete() {
        // The change is flagged and the toast shown before callback.onBindSuccess runs. The Apple
        // callbacks' onBindSuccess already finishes the activity, so the finish below repeats it
        // with no further effect.
        dismissLoadingDialog();
        DataManager.Holder.INSTANCE.bindChanged = true;
        showToast(getString(R.string.hw_accountCenter_bind_changed));
        callback.onBindSuccess();
        finish();
    }

    @Override
    public void onError(String message) {
        // An error closes the screen without calling the callback, so no callback's onFailure is
        // reached from here.
        dismissLoadingDialog();
        showToast(message);
        finish();
    }
}
