package com.torrora.android.sdk.tamisesartistphase;

import android.app.Activity;

/**
 * Line sign-in (openType 11): learningveil(activity) starts it.
 */
public class LineLogin extends OtherSdkLogin {

    public LineLogin(unbearablestear listener) {
        super("line", listener);
    }

    public void learningveil(Activity activity) {
        signIn();
    }
}
