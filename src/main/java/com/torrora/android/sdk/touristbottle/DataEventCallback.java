package com.torrora.android.sdk.touristbottle;

import com.torrora.android.sdk.http.HttpRequests;
import com.torrora.android.sdk.utils.log.QGLog;

import org.json.JSONObject;

public final class DataEventCallback implements com.torrora.android.sdk.http.ResponseCallback {
    @Override
    public void onFailed(Object obj) {
        // onFailed casts its payload to JSONObject, so a payload of any other non-null type throws
        // ClassCastException.
        QGLog.d("QGDataEventReport", "dataDeliverEvent failed:" + HttpRequests.getErrorMsg((JSONObject) obj));
    }

    @Override
    public void onSuccess(Object obj) {
        QGLog.d("QGDataEventReport", "dataDeliverEvent success!");
    }
}
