/*
 * Receives the outcome of a Facebook login started from the share activity. Each outcome is shown
 * to the user as a short toast and logged under the QGFacebookShareAct tag, at verbose level for
 * success, debug for cancel and warning for error.
 */
package com.torrora.android.sdk.activity;

import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.torrora.android.sdk.R;

/**
 * 功能: Facebook 分享界面的登录回调
 */
public class FacebookShareLoginCallback implements FacebookCallback {
    public final FacebookShareActivity activity;

    public FacebookShareLoginCallback(FacebookShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result object is never inspected; only the fact of success is reported.
        Log.v("QGFacebookShareAct", "Login Success");

        Toast.makeText(this.activity, R.string.hw_facebook_login_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Log.d("QGFacebookShareAct", "Login Cancel");
        Toast.makeText(this.activity, R.string.hw_facebook_login_cancel, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(FacebookException error) {
        Log.w("QGFacebookShareAct", "Login Error");
        Toast.makeText(this.activity, R.string.hw_facebook_login_error, Toast.LENGTH_SHORT).show();
    }
}
