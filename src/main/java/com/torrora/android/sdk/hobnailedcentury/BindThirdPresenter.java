/*
 * Both requests go through HttpRequests.post with the logged-in uid, read from DataManager at call
 * time. Both replies pass through the inner Reply class to the Callback view. A success needs the
 * reply's "data" to pass SdkUtils.parseLoginData, and a failed request shows
 * HttpRequests.getErrorMsg of the reply.
 */
package com.torrora.android.sdk.hobnailedcentury;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Presenter of the third-party bind page: binds a provider account to the logged-in user, or
 * unbinds the page's provider once its sign-in confirmed the account. Both replies carry the login
 * data, which refreshes the session's bind info before the view hears of it.
 */
public final class BindThirdPresenter extends com.torrora.android.sdk.varymetrified.Holder<BindThirdPresenter.Callback> {

    public interface Callback {
        void onComplete();

        void onError(String message);
    }

    /** The provider code of the page ("openType"), used by the unbind. */
    public final String openType;

    public BindThirdPresenter(Callback view, String openType) {
        super(view);
        this.openType = openType;
    }

    /** Binds the provider account userOpenId (provider code openType) to the logged-in user. */
    public final void bindAccount(String userOpenId, String openType) {
        HashMap<String, Object> params = new HashMap<>();
        // userData is dereferenced without a check, so it must be set before this runs.
        params.put("uid", com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.userData.getUid());
        // The openType argument is sent here, not the field; the field serves unbindAccount.
        params.put("openType", openType);
        params.put("userOpenId", userOpenId);
        com.torrora.android.sdk.http.HttpRequests.post("/v1/auth/bindOtherSdk", params, new Reply());
    }

    /**
     * Unbinds the page's provider; the arguments are what its sign-in gave: the account id, the
     * account name, the user's name, the access token and the email.
     */
    public final void unbindAccount(String userOpenId, String accountName, String name, String accessToken, String email) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.userData.getUid());
        params.put("openType", openType);
        params.put("userOpenId", userOpenId);
        com.torrora.android.sdk.http.HttpRequests.post("/v1/auth/unbindOtherSdk", params, new Reply());
    }

    /**
     * Reply is an inner class, so it reads BindThirdPresenter.this.view when the reply arrives
     * rather than when the request was made.
     */
    private final class Reply implements com.torrora.android.sdk.http.ResponseCallback {
        @Override
        public void onSuccess(Object reply) {
            JSONObject result = (JSONObject) reply;
            Callback view = BindThirdPresenter.this.view;
            // With no view attached, the reply is dropped before "data" is looked at.
            if (view == null) {
                return;
            }
            if (com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.parseLoginData(result.optString("data"))) {
                view.onComplete();
            } else {
                // The whole reply text goes to onError here, while onFailed below passes
                // getErrorMsg.
                view.onError(result.toString());
            }
        }

        @Override
        public void onFailed(Object reply) {
            Callback view = BindThirdPresenter.this.view;
            if (view != null) {
                // The cast holds because HttpRequests.post always hands over a JSONObject.
                view.onError(com.torrora.android.sdk.http.HttpRequests.getErrorMsg((JSONObject) reply));
            }
        }
    }
}
