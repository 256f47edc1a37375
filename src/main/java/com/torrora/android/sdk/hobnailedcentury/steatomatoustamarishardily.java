package com.torrora.android.sdk.hobnailedcentury;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class steatomatoustamarishardily
        implements com.torrora.android.sdk.http.ResponseCallback {

    public final disputepenetrate rendalio;

    public steatomatoustamarishardily(disputepenetrate owner) {
        this.rendalio = owner;
    }

    @Override
    public void onFailed(Object msg) {
        JSONObject result = (JSONObject) msg;
        Intrinsics.checkNotNullParameter(result, "result");
        disputepenetrate.rendalio_2 view = this.rendalio.rendalio_4;
        if (view != null) {
            // A failure passes the value built from the whole result, not its raw text.
            view.tamisesartistphase(com.torrora.android.sdk.http.HttpRequests.getErrorMsg(result));
        }
    }

    @Override
    public void onSuccess(Object msg) {
        JSONObject result = (JSONObject) msg;
        Intrinsics.checkNotNullParameter(result, "result");
        disputepenetrate.rendalio_2 view = this.rendalio.rendalio_4;
        // The array is read only when a view is attached. With none, a success result is dropped.
        if (view != null) {
            // optJSONArray returns null instead of throwing when "data" is missing or is not an
            // array. That null goes through lorberex before it reaches the
            // view.
            JSONArray data = result.optJSONArray("data");
            Intrinsics.checkNotNull(data);
            view.strengthcustom(data);
        }
    }
}
