/*
 * Opens the user agreement from the register page. It fetches the text once and reuses the stored
 * copy after that.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.e.RegisterFragment;

public class UserAgreementClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public UserAgreementClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The static field is shared by all instances. When it is null or empty, the agreement is
        // requested from /v1/system/getAgreement and UserAgreementCallback receives the result.
        // Otherwise the stored text opens in HWWebViewActivity.
        if(TextUtils.isEmpty(RegisterFragment.agreementText)){
            // The reply goes to UserAgreementCallback, and the text stays empty until its
            // onSuccess stores it. Every click before that sends another request.
            com.torrora.android.sdk.http.HttpRequests.post("/v1/system/getAgreement", null, new UserAgreementCallback(this.fragment));
        }else {
            // type 1, the stored text as data and the agree string as title. UserAgreementCallback
            // builds the same intent.
            Intent intent = new Intent(this.fragment.activity, HWWebViewActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("data",RegisterFragment.agreementText);
            intent.putExtra("title", this.fragment.getString(R.string.agree));
            this.fragment.activity.startActivity(intent);
        }
    }
}
