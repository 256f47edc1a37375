/*
 * Wraps the Facebook login SDK so that every sign-in ends in a ThirdLoginCallback call. login
 * registers loginCallback with the shared LoginManager against this instance's callbackManager,
 * then requests only the public_profile permission. The result comes back to the host activity,
 * which must pass it to handleActivityResult so that callbackManager can route it to
 * loginCallback. setListener must run before that result arrives, because each branch of
 * loginCallback calls the listener directly.
 */
package com.torrora.android.sdk.tamisesartistphase;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * 功能: Facebook 登录
 * setListener(listener) sets where the outcome goes, login(activity) starts the sign-in, and the
 * host activity hands its results to handleActivityResult(requestCode, resultCode, data).
 */
public class FacebookLogin {
    public final CallbackManager callbackManager = CallbackManager.Factory.create();
    public ThirdLoginCallback listener;

    public final FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult result) {
            AccessToken token = result.getAccessToken();
            Profile profile = Profile.getCurrentProfile();
            // When there is no current profile the name is empty rather than the call failing.
            String name = profile == null ? "" : profile.getName();
            // The profile name fills both name slots, and the e-mail is always empty.
            listener.onSuccess(token.getUserId(), name, token.getToken(), "", name);
        }

        @Override
        public void onCancel() {
            listener.onCancel();
        }

        @Override
        public void onError(FacebookException error) {
            listener.onFailure(error.toString());
        }
    };

    public void setListener(ThirdLoginCallback listener) {
        this.listener = listener;
    }

    public void login(Activity activity) {
        LoginManager loginManager = LoginManager.getInstance();
        // The callback is registered before the login starts, so it is in place when the result is
        // routed.
        loginManager.registerCallback(callbackManager, loginCallback);
        loginManager.logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // This must be called from the host activity's onActivityResult. Without it, no branch of
        // loginCallback ever runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
