package com.torrora.android.sdk.shineknitseriously;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.e.q;

import java.util.Objects;

public class propertymesoblast implements View.OnClickListener {
    public final q rendalio;

    public propertymesoblast(q owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // The static field is shared by all instances. When it is null or empty, the agreement is
        // requested from /v1/system/getAgreement and spermathecasrear receives the result.
        // Otherwise the stored text opens in HWWebViewActivity.
        if(TextUtils.isEmpty(q.diseasefamiliarsafe)){
            q registerFragment = this.rendalio;
            Objects.requireNonNull(registerFragment);
            com.torrora.android.sdk.http.HttpRequests.post("/v1/system/getAgreement", null, new spermathecasrear(registerFragment));
        }else {
            Intent intent = new Intent(this.rendalio.idealpictureimpossible, HWWebViewActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("data",q.diseasefamiliarsafe);
            intent.putExtra("title", this.rendalio.getString(R.string.agree));
            this.rendalio.idealpictureimpossible.startActivity(intent);
        }
    }
}
