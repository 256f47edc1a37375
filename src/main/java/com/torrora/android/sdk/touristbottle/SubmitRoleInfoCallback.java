/*
 * Response callback that writes one debug log line for the outcome of a role info submission and
 * ignores the reply object.
 */
package com.torrora.android.sdk.touristbottle;

import android.util.Log;

public final class SubmitRoleInfoCallback implements com.torrora.android.sdk.http.ResponseCallback {
    @Override
    public void onFailed(Object reply) {
        Log.d("QGDataEventReport", "submit RoleInfo failed!");
    }

    @Override
    public void onSuccess(Object reply) {
        Log.d("QGDataEventReport", "submit RoleInfo success!");
    }
}
