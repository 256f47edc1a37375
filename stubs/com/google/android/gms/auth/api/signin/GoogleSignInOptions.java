package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google sign-in's GoogleSignInOptions: what the sign-in asks for (the default: the
 * user's id and basic profile).
 */
public final class GoogleSignInOptions {
    /**
     * Holds no scopes or settings, unlike the real options.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
