/*
 * Delegates to OtherSdkLogin with the provider key "twitter". Results reach the listener given to
 * the constructor.
 */
package com.torrora.android.sdk.tamisesartistphase;

import android.app.Activity;

/**
 * Twitter sign-in (openType 10): login(activity) starts it.
 */
public class TwitterLogin extends OtherSdkLogin {

    public TwitterLogin(ThirdLoginCallback listener) {
        super("twitter", listener);
    }

    public void login(Activity activity) {
        signIn();
    }
}
