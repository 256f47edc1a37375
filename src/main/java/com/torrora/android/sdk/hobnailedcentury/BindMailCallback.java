/*
 * Turns a request reply into UserPresenter view calls. A reply whose "data" text passes
 * SdkUtils.parseLoginData counts as a login with code 12, and anything else is shown as an error.
 * Each branch reads presenter.view at the moment of the reply and does nothing without one.
 */
package com.torrora.android.sdk.hobnailedcentury;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class BindMailCallback implements com.torrora.android.sdk.http.ResponseCallback {

    /**
     * Only its view field is read, anew on every reply, so a view detached meanwhile is skipped.
     */
    public final UserPresenter presenter;

    public BindMailCallback(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(Object reply) {
        // Unlike the sibling callbacks, result gets no null check here. String.valueOf turns a
        // null into "null".
        JSONObject result = (JSONObject) reply;
        UserPresenter.View view = this.presenter.view;
        if (view != null) {
            view.showError(String.valueOf(result));
        }
    }

    @Override
    public void onSuccess(Object reply) {
        JSONObject result = (JSONObject) reply;
        Intrinsics.checkNotNullParameter(result, "result");
        // If the "data" check passes, the view gets onLoginSuccess with the fixed code 12.
        // Otherwise the whole result goes to view.showError.
        if (com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.parseLoginData(result.optString("data"))) {
            UserPresenter.View view = this.presenter.view;
            if (view != null) {
                view.onLoginSuccess(12);
            }
            return;
        }
        UserPresenter.View view = this.presenter.view;
        if (view != null) {
            // The second argument is the fixed text "result.toString()", not the reply's text.
            rendalio.lorberex.rendalio.rendalio.SharedHelpers.showReplyAsError(result,
                    "result.toString()", view);
        }
    }
}
