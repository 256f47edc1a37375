/*
 * Response callback that only logs, under the QGDataEventReport tag, whether a data deliver event
 * request failed or succeeded.
 */
package com.torrora.android.sdk.touristbottle;

import com.torrora.android.sdk.http.HttpRequests;
import com.torrora.android.sdk.utils.log.QGLog;

import org.json.JSONObject;

public final class DataEventCallback implements com.torrora.android.sdk.http.ResponseCallback {
    @Override
    public void onFailed(Object reply) {
        // Casts the reply to JSONObject, so a failure reply of any other type throws
        // ClassCastException here.
        QGLog.d("QGDataEventReport", "dataDeliverEvent failed:" + HttpRequests.getErrorMsg((JSONObject) reply));
    }

    @Override
    public void onSuccess(Object reply) {
        QGLog.d("QGDataEventReport", "dataDeliverEvent success!");
    }
}
