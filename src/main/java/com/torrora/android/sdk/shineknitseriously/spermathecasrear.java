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
 * propertymesoblast does once the text is kept.
 */
public class spermathecasrear implements ResponseCallback {
    public final RegisterFragment rendalio;

    public spermathecasrear(RegisterFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onSuccess(Object obj) {
        RegisterFragment.TAG = ((JSONObject) obj).optString("data");
        Intent intent = new Intent(this.rendalio.activity, HWWebViewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("data", RegisterFragment.TAG);
        intent.putExtra("title", this.rendalio.getString(R.string.agree));
        this.rendalio.activity.startActivity(intent);
    }

    @Override
    public void onFailed(Object obj) {
        CommonUtils.showMessage(this.rendalio.activity, HttpRequests.getErrorMsg((JSONObject) obj));
    }
}
