package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for Google sign-in's GoogleSignInClient: the intent of the sign-in screen, which the
 * app starts for a result.
 */
public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final String packageName;

    GoogleSignInClient(String packageName) {
        this.packageName = packageName;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(packageName);
    }
}
