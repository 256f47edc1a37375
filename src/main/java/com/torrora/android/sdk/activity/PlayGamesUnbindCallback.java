/*
 * Turns the result of a third-party sign-in into an unbind request on BindThirdLoginActivity. The
 * returned credentials go to the presenter's unbindAccount, and failure, cancel or onBindSuccess
 * close the activity.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;

public class PlayGamesUnbindCallback extends com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback {

    /**
     * Supplies the presenter that sends the request. The activity is finished on every outcome
     * other than onSuccess.
     */
    public final BindThirdLoginActivity activity;

    public PlayGamesUnbindCallback(BindThirdLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * name is passed third, ahead of accessToken and email, so argument order differs from this
     * method's parameters.
     */
    @Override
    public void onSuccess(String userId, String accountName, String accessToken, String email, String name) {
        this.activity.presenter.unbindAccount(userId, accountName, name, accessToken, email);
        // Here the committing message is shown after the request is issued.
        this.activity.showLoadingDialog(this.activity.getString(R.string.qg_msg_committing));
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
