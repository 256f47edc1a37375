/*
 * Mutates the QGOrderInfo it was built with and hands that same object to the PayPresenter view,
 * so every holder of the order sees the new number.
 */
package com.torrora.android.sdk.hobnailedcentury;

import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.http.HttpRequests;

import org.json.JSONObject;

/**
 * Reply to /v1/auth/createOrder: the order gets the server's "data.orderNo" as its qkOrderNo and
 * goes to the view; a failure or a reply without an order number goes to the view as text.
 */
public final class CreateOrderCallback implements com.torrora.android.sdk.http.ResponseCallback {

    public final PayPresenter presenter;
    /**
     * Set at construction and changed only by setQkOrderNo in onSuccess.
     */
    public final QGOrderInfo orderInfo;

    public CreateOrderCallback(PayPresenter presenter, QGOrderInfo orderInfo) {
        this.presenter = presenter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onSuccess(Object reply) {
        JSONObject result = (JSONObject) reply;
        JSONObject data = result.optJSONObject("data");
        // A missing "data" object counts as an empty number. For example,
        // {"result":true,"data":{}} also yields "" and is routed to onFailed.
        String orderNo = data == null ? "" : data.optString("orderNo");
        if (orderNo.isEmpty()) {
            // Through onFailed the view gets getErrorMsg: the reply's error message, or its whole
            // text when it has none.
            onFailed(result);
            return;
        }
        orderInfo.setQkOrderNo(orderNo);
        PayPresenter.View view = presenter.view;
        if (view != null) {
            view.onOrderCreated(orderInfo);
        }
    }

    @Override
    public void onFailed(Object reply) {
        PayPresenter.View view = presenter.view;
        if (view != null) {
            view.onPayFailed(HttpRequests.getErrorMsg((JSONObject) reply));
        }
    }
}
