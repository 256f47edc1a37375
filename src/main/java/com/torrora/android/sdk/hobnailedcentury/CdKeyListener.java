/*
 * Passes the reply to a CD key request on to UserPresenter's view, sending the whole reply JSON to
 * showResult on both success and failure. On success the key given to the constructor is first
 * written into the reply's "data" object under "cdkey", so the view gets the key along with the
 * server's data.
 */
package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONException;
import org.json.JSONObject;

public final class CdKeyListener implements com.torrora.android.sdk.http.ResponseCallback {
    public final String cdKey;
    public final UserPresenter presenter;

    public CdKeyListener(UserPresenter presenter, String cdKey) {
        this.presenter = presenter;
        this.cdKey = cdKey;
    }

    @Override // com.torrora.android.sdk.http.ResponseCallback
    public void onSuccess(Object reply) {
        try {
            JSONObject result = (JSONObject) reply;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
            // getJSONObject throws JSONException when "data" is absent or is not an object; the
            // catch below rethrows it unchecked, so onSuccess fails and never reaches the view.
            JSONObject data = result.getJSONObject("data");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "result.getJSONObject(\"data\")");
            // put changes the reply object itself, and that same object is then handed whole to
            // showResult.
            data.put("cdkey", this.cdKey);
            UserPresenter.View callback = this.presenter.view;
            if (callback != null) {
                callback.showResult(result);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // com.torrora.android.sdk.http.ResponseCallback
    public void onFailed(Object reply) {
        JSONObject result = (JSONObject) reply;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        UserPresenter.View callback = this.presenter.view;
        if (callback != null) {
            callback.showResult(result);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
