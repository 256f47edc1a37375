package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

/**
 * Reports a reply to the presenter's callback. On success the "data" string decides whether only
 * onLoginSuccess() runs or the whole reply is sent as JSON text.
 */
public class SuccessCheckListener implements com.torrora.android.sdk.http.ResponseCallback {
    public final FacebookLoginPresenter presenter;

    public SuccessCheckListener(FacebookLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object reply) {
        JSONObject result = (JSONObject) reply;
        // optString gives "" when "data" is absent, so the test always gets a string.
        if (com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.parseLoginData(result.optString("data"))) {
            FacebookLoginPresenter.View callback = this.presenter.view;
            if (callback != null) {
                callback.onLoginSuccess();
                return;
            }
            return;
        }
        FacebookLoginPresenter.View callback = this.presenter.view;
        if (callback != null) {
            callback.onLoginFailed(result.toString());
        }
    }

    @Override
    public void onFailed(Object reply) {
        JSONObject result = (JSONObject) reply;
        // Failure always sends the full reply text.
        FacebookLoginPresenter.View callback = this.presenter.view;
        if (callback != null) {
            callback.onLoginFailed(result.toString());
        }
    }
}
