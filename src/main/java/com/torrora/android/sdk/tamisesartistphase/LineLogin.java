/*
 * Delegates to OtherSdkLogin with the provider key "line". Results reach the listener given to the
 * constructor.
 */
package com.torrora.android.sdk.tamisesartistphase;

import android.app.Activity;

/**
 * Line sign-in (openType 11): login(activity) starts it.
 */
public class LineLogin extends OtherSdkLogin {

    public LineLogin(ThirdLoginCallback listener) {
        super("line", listener);
    }

    public void login(Activity activity) {
        signIn();
    }
}
