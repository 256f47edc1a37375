/*
 * Runs Google sign-in with the default options through the activity-result flow. init stores the
 * listener and builds signInClient, so it must come before login, which starts the sign-in intent
 * under REQUEST_CODE. handleActivityResult ignores results with other request codes. It reads the
 * account from the returned intent and reports success, cancel or failure to the listener.
 */
package com.torrora.android.sdk.tamisesartistphase;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

/**
 * 功能: Google 登录
 * init(activity, listener) prepares the sign-in, login(activity) opens Google's sign-in screen, and
 * the host activity hands its results to handleActivityResult(requestCode, data).
 */
public class GoogleLogin {
    /**
     * Lets handleActivityResult tell Google's result apart from the host activity's other results.
     */
    public static final int REQUEST_CODE = 9001;
    // GoogleSignInStatusCodes.SIGN_IN_CANCELLED
    private static final int SIGN_IN_CANCELLED = 12501;

    public GoogleSignInClient signInClient;
    public ThirdLoginCallback listener;

    public void init(Activity activity, ThirdLoginCallback listener) {
        this.listener = listener;
        signInClient = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN);
    }

    public void login(Activity activity) {
        activity.startActivityForResult(signInClient.getSignInIntent(), REQUEST_CODE);
    }

    public void handleActivityResult(int requestCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        try {
            // getResult throws ApiException when sign-in did not complete, so whether this line
            // throws decides between success and the other two outcomes.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // The display name fills both name slots, and the e-mail is always empty.
            listener.onSuccess(account.getId(), account.getDisplayName(), account.getIdToken(), "", account.getDisplayName());
        } catch (ApiException e) {
            // A cancel is reported on its own instead of as an error. Any other status passes the
            // exception message as the failure reason.
            if (e.getStatusCode() == SIGN_IN_CANCELLED) {
                listener.onCancel();
            } else {
                listener.onFailure(e.getMessage());
            }
        }
    }
}
