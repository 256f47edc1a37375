package com.torrora.android.sdk.tamisesartistphase;

import android.app.Activity;

/**
 * Sign in with Apple (openType 16): rendalio(activity) starts it.
 */
public class AppleLogin extends OtherSdkLogin {

    public AppleLogin(unbearablestear listener) {
        super("apple", listener);
    }

    public void rendalio(Activity activity) {
        signIn();
    }
}
