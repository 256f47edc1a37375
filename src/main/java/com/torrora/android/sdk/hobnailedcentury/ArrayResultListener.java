/*
 * Turns the reply to a share request into calls on the share presenter's view. On success the
 * reply's "data" array goes to onShareEventRecorded. On failure the error text from
 * HttpRequests.getErrorMsg goes to onShareEventFailed. Each method reads presenter.view when it
 * runs, so a null view drops the reply without any call.
 */
package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArrayResultListener implements com.torrora.android.sdk.http.ResponseCallback {
    public final FacebookSharePresenter presenter;

    public ArrayResultListener(FacebookSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object reply) {
        JSONObject result = (JSONObject) reply;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        FacebookSharePresenter.View callback = this.presenter.view;
        if (callback != null) {
            // optJSONArray returns null when "data" is missing or is not an array, and the check
            // below then throws instead of passing null to the view.
            JSONArray data = result.optJSONArray("data");
            kotlin.jvm.internal.Intrinsics.checkNotNull(data);
            callback.onShareEventRecorded(data);
        }
    }

    @Override
    public void onFailed(Object reply) {
        JSONObject result = (JSONObject) reply;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        FacebookSharePresenter.View callback = this.presenter.view;
        if (callback != null) {
            String errorMsg = com.torrora.android.sdk.http.HttpRequests.getErrorMsg(result);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMsg, "QGHttpUtils.getErrorMsg(result)");
            callback.onShareEventFailed(errorMsg);
        }
    }
}
