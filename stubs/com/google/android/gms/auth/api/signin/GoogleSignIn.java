package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import standin.ProviderSignIn;

/**
 * Stand-in for Google sign-in's GoogleSignIn (Play services is not served here): no network and no
 * Google screen. When the sign-in screen's result comes back, the account is the run's answer for
 * "google" (standin.ProviderSignIn); a cancel fails with SIGN_IN_CANCELLED (12501) and an error with
 * INTERNAL_ERROR (8), as the service reports them.
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getPackageName());
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The intent is ignored and the outcome is the run's answer, while Play services reads the
        // sign-in result carried in the intent.
        final Task<?>[] task = new Task<?>[1];
        ProviderSignIn.answer("google", new ProviderSignIn.Callback() {
            @Override
            public void onSuccess(String userId, String name, String token) {
                task[0] = new Task<>(new GoogleSignInAccount(userId, name, token), null);
            }

            @Override
            public void onCancel() {
                task[0] = new Task<>(null, new ApiException(12501, "SIGN_IN_CANCELLED"));
            }

            @Override
            public void onError(String message) {
                task[0] = new Task<>(null, new ApiException(8, message));
            }
        });
        return (Task<GoogleSignInAccount>) task[0];
    }
}
