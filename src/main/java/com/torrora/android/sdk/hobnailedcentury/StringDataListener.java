/*
 * Reports the outcome of an email binding request to BindEmailPresenter's view. Success passes the
 * reply's "data" string to onBindSuccess, and failure passes an error message to onBindFailed. Its
 * failure handling matches ErrorDispatchListener and differs only in the view method it calls.
 */
package com.torrora.android.sdk.hobnailedcentury;

import android.text.TextUtils;

import org.json.JSONObject;

public final class StringDataListener implements com.torrora.android.sdk.http.ResponseCallback {
    public final BindEmailPresenter presenter;

    public StringDataListener(BindEmailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object reply) {
        JSONObject result = (JSONObject) reply;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        BindEmailPresenter.View callback = this.presenter.view;
        if (callback != null) {
            // optString gives an empty string when "data" is missing, so onBindSuccess can receive
            // "".
            String data = result.optString("data");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "result.optString(\"data\")");
            callback.onBindSuccess(data);
        }
    }

    @Override
    public void onFailed(Object reply) {
        JSONObject result = (JSONObject) reply;
        // Prefers the reply's "error" text. A null reply sends "null", and a reply without "error"
        // sends its full JSON text.
        if (result == null || TextUtils.isEmpty(result.optString("error"))) {
            BindEmailPresenter.View callback = this.presenter.view;
            if (callback != null) {
                callback.onBindFailed(String.valueOf(result));
                return;
            }
            return;
        }
        BindEmailPresenter.View callback = this.presenter.view;
        if (callback != null) {
            String error = result.optString("error");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "result.optString(\"error\")");
            callback.onBindFailed(error);
        }
    }
}
