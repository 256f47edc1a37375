/*
 * Receives the reply to the agreement request that UserAgreementClickListener sends. onSuccess
 * opens the text at once; onFailed shows the server's error message through CommonUtils.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.content.Intent;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.e.RegisterFragment;
import com.torrora.android.sdk.http.HttpRequests;
import com.torrora.android.sdk.http.ResponseCallback;

import org.json.JSONObject;

import rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils;

/**
 * Reply of /v1/system/getAgreement: keeps the agreement text for later clicks and shows it, as
 * UserAgreementClickListener does once the text is kept.
 */
public class UserAgreementCallback implements ResponseCallback {
    public final RegisterFragment fragment;

    public UserAgreementCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        // optString returns "" when data is missing. That leaves the stored text empty, so
        // TextUtils.isEmpty sends the next click through a new request.
        RegisterFragment.agreementText = ((JSONObject) response).optString("data");
        // These are the same three extras UserAgreementClickListener uses; keep both in step so
        // the page opens the same way from either path.
        Intent intent = new Intent(this.fragment.activity, HWWebViewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("data", RegisterFragment.agreementText);
        intent.putExtra("title", this.fragment.getString(R.string.agree));
        this.fragment.activity.startActivity(intent);
    }

    @Override
    public void onFailed(Object response) {
        CommonUtils.showMessage(this.fragment.activity, HttpRequests.getErrorMsg((JSONObject) response));
    }
}
