package com.torrora.android.sdk.hobnailedcentury;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Sends the "data" string on success. On failure it sends the "error" text or, if there is none,
 * the whole reply.
 */
public final class StringDataListener implements com.torrora.android.sdk.http.ResponseCallback {
    public final rendalio_2 target;

    public StringDataListener(rendalio_2 presenter) {
        this.target = presenter;
    }

    @Override // com.torrora.android.sdk.http.ResponseCallback
    public void onSuccess(Object obj) {
        JSONObject result = (JSONObject) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        rendalio_2.rendalio_3 callback = this.target.rendalio_4;
        if (callback != null) {
            // optString gives "" when "data" is absent.
            String data = result.optString("data");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "result.optString(\"data\")");
            callback.genrebreed(data);
        }
    }

    @Override // com.torrora.android.sdk.http.ResponseCallback
    public void onFailed(Object obj) {
        JSONObject result = (JSONObject) obj;
        // A null reply is sent as the text "null", since String.valueOf does not throw on null. A
        // reply with an empty or absent "error" is sent as its full JSON.
        if (result == null || TextUtils.isEmpty(result.optString("error"))) {
            rendalio_2.rendalio_3 callback = this.target.rendalio_4;
            if (callback != null) {
                callback.frenchpractisehardliners(String.valueOf(result));
                return;
            }
            return;
        }
        rendalio_2.rendalio_3 callback2 = this.target.rendalio_4;
        if (callback2 != null) {
            // Only the error text is sent, e.g. {"error":"expired"} gives "expired".
            String error = result.optString("error");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "result.optString(\"error\")");
            callback2.frenchpractisehardliners(error);
        }
    }
}
