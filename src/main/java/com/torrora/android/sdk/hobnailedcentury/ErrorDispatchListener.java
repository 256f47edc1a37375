package com.torrora.android.sdk.hobnailedcentury;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Success only signals the callback. Failure sends the "error" text or, if that is empty or
 * absent, the whole reply.
 */
public final class ErrorDispatchListener implements com.torrora.android.sdk.http.ResponseCallback {
    public final rendalio_2 target;

    public ErrorDispatchListener(rendalio_2 presenter) {
        this.target = presenter;
    }

    @Override // com.torrora.android.sdk.http.ResponseCallback
    public void onSuccess(Object obj) {
        // The content of a success reply is never read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((JSONObject) obj, "result");
        rendalio_2.rendalio_3 callback = this.target.rendalio_4;
        if (callback != null) {
            callback.identifyphonedragon();
        }
    }

    @Override // com.torrora.android.sdk.http.ResponseCallback
    public void onFailed(Object obj) {
        JSONObject result = (JSONObject) obj;
        // String.valueOf turns a null reply into "null" instead of throwing.
        if (result == null || TextUtils.isEmpty(result.optString("error"))) {
            rendalio_2.rendalio_3 callback = this.target.rendalio_4;
            if (callback != null) {
                callback.weaponrivalaccuse(String.valueOf(result));
                return;
            }
            return;
        }
        rendalio_2.rendalio_3 callback2 = this.target.rendalio_4;
        if (callback2 != null) {
            // Only the error value is sent, e.g. {"error":"busy"} gives "busy".
            String error = result.optString("error");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "result.optString(\"error\")");
            callback2.weaponrivalaccuse(error);
        }
    }
}
