package com.torrora.android.sdk.hobnailedcentury;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class includerot implements com.torrora.android.sdk.frenchpractisehardliners.rendalio_2 {

    public final clarencesresume rendalio;

    public includerot(clarencesresume owner) {
        this.rendalio = owner;
    }

    @Override
    public void onFailed(Object msg) {
        JSONObject result = (JSONObject) msg;
        Intrinsics.checkNotNullParameter(result, "result");
        clarencesresume.rendalio_2 view = this.rendalio.rendalio_4;
        if (view != null) {
            // A failure reports the value built from the whole result, not the raw text.
            view.worrywallchimney(com.torrora.android.sdk.frenchpractisehardliners.accordinglypatch_2.lorberex(result));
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
            clarencesresume.rendalio_2 view = this.rendalio.rendalio_4;
            if (view != null) {
                // optString gives "" when "orderNo" is absent, so success can pass an empty order
                // number.
                String orderNo = result.getJSONObject("data").optString("orderNo");
                Intrinsics.checkNotNullExpressionValue(orderNo, "result.getJSONObject(\"data\").optString(\"orderNo\")");
                view.entrancelanguage(orderNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            clarencesresume.rendalio_2 view = this.rendalio.rendalio_4;
            if (view != null) {
                view.worrywallchimney(com.torrora.android.sdk.frenchpractisehardliners.accordinglypatch_2.lorberex(result));
            }
        }
    }
}
