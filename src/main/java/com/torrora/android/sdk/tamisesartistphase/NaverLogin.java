/*
 * Delegates to OtherSdkLogin with the provider key "naver". Results reach the listener given to
 * the constructor.
 */
package com.torrora.android.sdk.tamisesartistphase;

import android.app.Activity;

/**
 * Naver sign-in (openType 9): login(activity) starts it.
 */
public class NaverLogin extends OtherSdkLogin {

    public NaverLogin(ThirdLoginCallback listener) {
        super("naver", listener);
    }

    public void login(Activity activity) {
        signIn();
    }
}
