/*
 * Turns an order-number reply into CodePresenter.Callback calls: onSuccess with "data.orderNo", or
 * onFailure with HttpRequests.getErrorMsg of the reply. Both methods cast the reply and reject
 * null through Intrinsics before any view is read, and each reads presenter.view afresh.
 */
package com.torrora.android.sdk.hobnailedcentury;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class OrderNoCallback implements com.torrora.android.sdk.http.ResponseCallback {

    /**
     * Only its view field is read, once per outcome.
     */
    public final CodePresenter presenter;

    public OrderNoCallback(CodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(Object reply) {
        JSONObject result = (JSONObject) reply;
        Intrinsics.checkNotNullParameter(result, "result");
        CodePresenter.Callback view = this.presenter.view;
        if (view != null) {
            // A failure reports the value built from the whole result, not the raw text.
            view.onFailure(com.torrora.android.sdk.http.HttpRequests.getErrorMsg(result));
        }
    }

    @Override
    public void onSuccess(Object reply) {
        JSONObject result = (JSONObject) reply;
        Intrinsics.checkNotNullParameter(result, "result");
        // A missing or non-object "data" makes getJSONObject throw. The catch turns that into the
        // same report as onFailed.
        try {
            // With no view attached, "data" is never read, so a malformed result goes unnoticed.
            CodePresenter.Callback view = this.presenter.view;
            if (view != null) {
                // optString gives "" when "orderNo" is absent, so success can pass an empty order
                // number.
                String orderNo = result.getJSONObject("data").optString("orderNo");
                Intrinsics.checkNotNullExpressionValue(orderNo, "result.getJSONObject(\"data\").optString(\"orderNo\")");
                view.onSuccess(orderNo);
            }
        } catch (Exception e) {
            // The exception is printed and then reported, never rethrown, so it doesn't reach the
            // main-thread handler that delivered the reply.
            e.printStackTrace();
            CodePresenter.Callback view = this.presenter.view;
            if (view != null) {
                // The view is read afresh because the try's variable is out of scope. For example,
                // {"result":true} with no "data" lands here and, lacking "error", is shown whole.
                view.onFailure(com.torrora.android.sdk.http.HttpRequests.getErrorMsg(result));
            }
        }
    }
}
