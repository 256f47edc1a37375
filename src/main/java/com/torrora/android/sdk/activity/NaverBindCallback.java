/*
 * Third-party login callback for the bind screen. A successful sign-in shows the committing dialog
 * and asks the activity's presenter to bind the returned user id, while bind success, failure and
 * cancel all close the activity.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;

public class NaverBindCallback extends com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback {

    public final BindThirdLoginActivity activity;

    public NaverBindCallback(BindThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String userId, String accountName, String accessToken, String email, String name) {
        this.activity.showLoadingDialog(this.activity.getString(R.string.qg_msg_committing));
        // Only userId is sent, and the account name, token, email and name are dropped; "9" is
        // passed as given.
        this.activity.presenter.bindAccount(userId, "9");
    }

    @Override
    public void onBindSuccess() {
        this.activity.finish();
    }

    @Override
    public void onFailure(String reason) {
        this.activity.finish();
    }

    @Override
    public void onCancel() {
        this.activity.finish();
    }
}
