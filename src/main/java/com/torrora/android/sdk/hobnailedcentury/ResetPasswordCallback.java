/*
 * Reports a reply to UserPresenter's view: onFinished when the reply's "data" passes
 * SdkUtils.parseLoginData, otherwise showMessage with the reply's full JSON text. Failures are not
 * run through getErrorMsg, so {"result":false,"error":{"id":500,"message":"http 500"}}, for
 * example, is shown whole, error object included.
 */
package com.torrora.android.sdk.hobnailedcentury;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Passes a request result to the presenter's current view. Each path reads the view again and checks
 * it for null, so a result that arrives with no view attached is dropped.
 */
public final class ResetPasswordCallback implements com.torrora.android.sdk.http.ResponseCallback {

    /**
     * Only its view field is read, afresh on each path.
     */
    public final UserPresenter presenter;

    public ResetPasswordCallback(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(Object reply) {
        // The cast expects the caller to pass a JSONObject. Any other type throws
        // ClassCastException here.
        JSONObject result = (JSONObject) reply;
        // A null reply passes the cast and then throws here, before the view is read.
        Intrinsics.checkNotNullParameter(result, "result");
        UserPresenter.View view = this.presenter.view;
        if (view != null) {
            String text = result.toString();
            Intrinsics.checkNotNullExpressionValue(text, "result.toString()");
            view.showMessage(text);
        }
    }

    @Override
    public void onSuccess(Object reply) {
        JSONObject result = (JSONObject) reply;
        Intrinsics.checkNotNullParameter(result, "result");
        // optString gives "" when "data" is absent. Only when this check fails does the full
        // result text reach the view, the same as in onFailed.
        if (com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.parseLoginData(result.optString("data"))) {
            UserPresenter.View view = this.presenter.view;
            if (view != null) {
                view.onFinished();
            }
            return;
        }
        UserPresenter.View view = this.presenter.view;
        if (view != null) {
            String text = result.toString();
            Intrinsics.checkNotNullExpressionValue(text, "result.toString()");
            // This is the same text and call as onFailed, so the view cannot tell the two cases
            // apart.
            view.showMessage(text);
        }
    }
}
