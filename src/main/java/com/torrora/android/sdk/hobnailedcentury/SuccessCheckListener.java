package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

/**
 * Reports a reply to the presenter's callback. On success the "data" string decides whether only
 * a() runs or the whole reply is sent as JSON text.
 */
public class SuccessCheckListener implements com.torrora.android.sdk.http.ResponseCallback {
    public final learningveil target;

    public SuccessCheckListener(learningveil presenter) {
        this.target = presenter;
    }

    @Override // com.torrora.android.sdk.http.ResponseCallback
    public void onSuccess(Object obj) {
        JSONObject result = (JSONObject) obj;
        // optString gives "" when "data" is absent, so the test always gets a string.
        if (com.torrora.android.sdk.frenchpractisehardliners.disputepenetrate.parseLoginData(result.optString("data"))) {
            learningveil.rendalio_2 callback = (learningveil.rendalio_2) this.target.rendalio_4;
            if (callback != null) {
                callback.a();
                return;
            }
            return;
        }
        learningveil.rendalio_2 callback2 = (learningveil.rendalio_2) this.target.rendalio_4;
        if (callback2 != null) {
            callback2.fishermanpassioninvent(result.toString());
        }
    }

    @Override // com.torrora.android.sdk.http.ResponseCallback
    public void onFailed(Object obj) {
        JSONObject result = (JSONObject) obj;
        // Failure always sends the full reply text.
        learningveil.rendalio_2 callback = (learningveil.rendalio_2) this.target.rendalio_4;
        if (callback != null) {
            callback.fishermanpassioninvent(result.toString());
        }
    }
}
