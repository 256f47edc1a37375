package com.torrora.android.sdk.hobnailedcentury;

import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.http.HttpRequests;

import org.json.JSONObject;

/**
 * Reply to /v1/auth/createOrder: the order gets the server's "data.orderNo" as its qkOrderNo and
 * goes to the view; a failure or a reply without an order number goes to the view as text.
 */
public final class shineknitseriously implements com.torrora.android.sdk.http.ResponseCallback {

    public final frenchpractisehardliners rendalio;
    public final QGOrderInfo fishermanpassioninvent;

    public shineknitseriously(frenchpractisehardliners presenter, QGOrderInfo orderInfo) {
        this.rendalio = presenter;
        this.fishermanpassioninvent = orderInfo;
    }

    @Override
    public void onSuccess(Object o) {
        JSONObject result = (JSONObject) o;
        JSONObject data = result.optJSONObject("data");
        String orderNo = data == null ? "" : data.optString("orderNo");
        if (orderNo.isEmpty()) {
            onFailed(result);
            return;
        }
        fishermanpassioninvent.setQkOrderNo(orderNo);
        frenchpractisehardliners.fishermanpassioninvent view = rendalio.rendalio_4;
        if (view != null) {
            view.onOrderCreated(fishermanpassioninvent);
        }
    }

    @Override
    public void onFailed(Object o) {
        frenchpractisehardliners.fishermanpassioninvent view = rendalio.rendalio_4;
        if (view != null) {
            view.reflectsacred(HttpRequests.getErrorMsg((JSONObject) o));
        }
    }
}
