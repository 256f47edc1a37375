/*
 * Base for the regional login panels: a subclass wires each sign-in helper through signInCallback
 * with that provider's openType, and every outcome goes to the listener its host sets. A provider
 * failure shows the reason as a message and calls onError. A success calls loginByOtherSdk with an
 * empty appToken, and a cancel at the provider is only logged. Back calls onCancel and returns
 * true.
 */
package com.torrora.android.sdk.g;

import android.util.Log;

import com.torrora.android.sdk.e.BaseFragment;
import com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback;

import rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils;

/**
 * A login panel. Its choices go to the listener; Back and its close control cancel the login.
 */
public abstract class LoginFlow extends BaseFragment {

    /**
     * Read without a null check by onBackPressed and by every callback, so it must be set before
     * the panel is shown.
     */
    public Listener listener;

    public interface Listener {
        /** Guest login. */
        void loginAsGuest();

        String getFirstAccount();

        void loginByOtherSdk(String userOpenId, String userName, String accessToken, String appToken, String openType);

        void onCancel();

        void onError(String message);
    }

    @Override
    public boolean onBackPressed() {
        listener.onCancel();
        return true;
    }

    /** What a sign-in helper reports for the provider of openType. */
    public ThirdLoginCallback signInCallback(final String openType) {
        // Each call makes a new callback holding its own openType, so one panel can keep several
        // providers apart.
        return new ThirdLoginCallback() {
            @Override
            public void onFailure(String reason) {
                CommonUtils.showMessage(getActivity(), reason);
                listener.onError(reason);
            }

            @Override
            public void onCancel() {
                // Cancelled at the provider: the panel stays for another choice.
                Log.d("LoginFlow", "sign-in cancelled, openType " + openType);
            }

            @Override
            public void onSuccess(String userId, String accountName, String accessToken, String email, String name) {
                // The provider's email and name are not passed on.
                listener.loginByOtherSdk(userId, accountName, accessToken, "", openType);
            }
        };
    }
}
