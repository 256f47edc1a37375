package com.torrora.android.sdk.hobnailedcentury;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class includerot implements com.torrora.android.sdk.http.ResponseCallback {

    public final CodePresenter rendalio;

    public includerot(CodePresenter owner) {
        this.rendalio = owner;
    }

    @Override
    public void onFailed(Object msg) {
        JSONObject result = (JSONObject) msg;
        Intrinsics.checkNotNullParameter(result, "result");
        CodePresenter.Callback view = this.rendalio.rendalio_4;
        if (view != null) {
            // A failure reports the value built from the whole result, not the raw text.
            view.onFailure(com.torrora.android.sdk.http.HttpRequests.getErrorMsg(result));
        }
    }

    @Override
    public void onSuccess(Object msg) {
        JSONObject result = (JSONObject) msg;
        Intrinsics.checkNotNullParameter(result, "result");
        // A missing or non-object "data" makes getJSONObject throw. The catch turns that into the
        // same report as onFailed.
        try {
            // With no view attached, "data" is never read, so a malformed result goes unnoticed.
            CodePresenter.Callback view = this.rendalio.rendalio_4;
            if (view != null) {
                // optString gives "" when "orderNo" is absent, so success can pass an empty order
                // number.
                String orderNo = result.getJSONObject("data").optString("orderNo");
                Intrinsics.checkNotNullExpressionValue(orderNo, "result.getJSONObject(\"data\").optString(\"orderNo\")");
                view.onSuccess(orderNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CodePresenter.Callback view = this.rendalio.rendalio_4;
            if (view != null) {
                view.onFailure(com.torrora.android.sdk.http.HttpRequests.getErrorMsg(result));
            }
        }
    }
}
