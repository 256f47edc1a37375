/*
 * Reports the outcome of a send-code request to BindEmailPresenter's view: success calls
 * onCodeSent, and failure calls onSendCodeFailed with a message. Unlike the success path, onFailed
 * accepts a null reply.
 */
package com.torrora.android.sdk.hobnailedcentury;

import android.text.TextUtils;

import org.json.JSONObject;

public final class ErrorDispatchListener implements com.torrora.android.sdk.http.ResponseCallback {
    public final BindEmailPresenter presenter;

    public ErrorDispatchListener(BindEmailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object reply) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((JSONObject) reply, "result");
        BindEmailPresenter.View callback = this.presenter.view;
        if (callback != null) {
            callback.onCodeSent();
        }
    }

    @Override
    public void onFailed(Object reply) {
        JSONObject result = (JSONObject) reply;
        // A null reply, or one whose "error" is empty or missing, falls back to String.valueOf.
        // The view then gets "null" or the whole reply JSON; for example, {"code":500} arrives as
        // that text.
        if (result == null || TextUtils.isEmpty(result.optString("error"))) {
            BindEmailPresenter.View callback = this.presenter.view;
            if (callback != null) {
                callback.onSendCodeFailed(String.valueOf(result));
                return;
            }
            return;
        }
        BindEmailPresenter.View callback = this.presenter.view;
        if (callback != null) {
            String error = result.optString("error");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "result.optString(\"error\")");
            callback.onSendCodeFailed(error);
        }
    }
}
