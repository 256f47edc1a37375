/*
 * Reacts to the result of a third-party sign-in started from BindThirdLoginActivity. On success it
 * shows the committing dialog and asks the activity's presenter to bind the returned user id. The
 * other callbacks close the screen.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback;

/**
 * Every outcome except submit finishes the activity.
 */
public class BindThirdLoginLineCallback
        extends ThirdLoginCallback {

    /**
     * The bind screen whose loading dialog and presenter the callbacks use, and which they finish.
     */
    public final BindThirdLoginActivity activity;

    public BindThirdLoginLineCallback(BindThirdLoginActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onFailure(String reason) {
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onSuccess(String userId, String accountName, String accessToken, String email, String name) {
        // The dialog goes up before the bind request is sent to the presenter.
        activity.showLoadingDialog(activity.getString(R.string.qg_msg_committing));
        // Only userId is sent, with type code "11"; the other submitted fields are not used
        // here.
        activity.presenter.bindAccount(userId, "11");
    }

    @Override
    public void onBindSuccess() {
        activity.finish();
    }
}
