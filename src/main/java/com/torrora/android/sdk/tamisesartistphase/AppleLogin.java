/*
 * Passes "apple" and the callback to OtherSdkLogin. login then delegates straight to the inherited
 * signIn().
 */
package com.torrora.android.sdk.tamisesartistphase;

import android.app.Activity;

/**
 * Sign in with Apple (openType 16): login(activity) starts it.
 */
public class AppleLogin extends OtherSdkLogin {

    public AppleLogin(ThirdLoginCallback listener) {
        super("apple", listener);
    }

    public void login(Activity activity) {
        signIn();
    }
}
