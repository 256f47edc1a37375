package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.frenchpractisehardliners.SdkUtils;
import com.torrora.android.sdk.http.ResponseCallback;

import org.json.JSONObject;

public class LoginResponseCallback implements ResponseCallback {

    public final HWLoginActivity activity;

    public LoginResponseCallback(HWLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Object result) {
        // The failure payload is assumed to be a JSONObject; its full text becomes the error
        // message.
        JSONObject response = (JSONObject) result;
        activity.showError(response.toString());
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject response = (JSONObject) result;
        // A successful call still needs "data" to pass parseLoginData before onLoginSuccess(11)
        // runs; otherwise the whole response is shown as an error.
        if (SdkUtils.parseLoginData(response.optString("data"))) {
            activity.onLoginSuccess(11);
        } else {
            activity.showError(response.toString());
        }
    }
}
