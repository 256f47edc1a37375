package com.torrora.android.sdk.hobnailedcentury;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Passes a request result to the owner's current view. Each path reads the view again and checks
 * it for null, so a result that arrives with no view attached is dropped.
 */
public final class hobnailedcentury implements com.torrora.android.sdk.http.ResponseCallback {

    public final UserPresenter rendalio;

    public hobnailedcentury(UserPresenter owner) {
        this.rendalio = owner;
    }

    @Override
    public void onFailed(Object msg) {
        // The cast expects the caller to pass a JSONObject. Any other type throws
        // ClassCastException here.
        JSONObject result = (JSONObject) msg;
        Intrinsics.checkNotNullParameter(result, "result");
        UserPresenter.View view = this.rendalio.rendalio_4;
        if (view != null) {
            String text = result.toString();
            Intrinsics.checkNotNullExpressionValue(text, "result.toString()");
            view.showMessage(text);
        }
    }

    @Override
    public void onSuccess(Object msg) {
        JSONObject result = (JSONObject) msg;
        Intrinsics.checkNotNullParameter(result, "result");
        // optString gives "" when "data" is absent. Only when this check fails does the full
        // result text reach the view, the same as in onFailed.
        if (com.torrora.android.sdk.frenchpractisehardliners.disputepenetrate.parseLoginData(result.optString("data"))) {
            UserPresenter.View view = this.rendalio.rendalio_4;
            if (view != null) {
                view.onFinished();
            }
            return;
        }
        UserPresenter.View view = this.rendalio.rendalio_4;
        if (view != null) {
            String text = result.toString();
            Intrinsics.checkNotNullExpressionValue(text, "result.toString()");
            view.showMessage(text);
        }
    }
}
