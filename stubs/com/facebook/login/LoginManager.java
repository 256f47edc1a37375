package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import standin.ProviderSignIn;

/**
 * Stand-in for the Facebook SDK's LoginManager: no network and no Facebook screen. A login takes
 * the run's answer for "facebook" (standin.ProviderSignIn) and hands it, as the login screen's
 * activity result, to the callback manager the login callback was registered with; from there it
 * reaches the FacebookCallback as in the SDK, and a success sets the current AccessToken and Profile.
 */
public class LoginManager {
    // CallbackManagerImpl.RequestCodeOffset.Login in the SDK
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static LoginManager instance;

    private CallbackManager callbackManager;
    private Set<String> permissions = new HashSet<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager manager, final FacebookCallback<LoginResult> callback) {
        callbackManager = manager;
        ((CallbackManagerImpl) manager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (data.hasExtra("error")) {
                    callback.onError(new FacebookException(data.getStringExtra("error")));
                } else {
                    AccessToken token = new AccessToken(data.getStringExtra("token"), data.getStringExtra("user_id"), permissions);
                    AccessToken.setCurrentAccessToken(token);
                    Profile.setCurrentProfile(new Profile(token.getUserId(), data.getStringExtra("name")));
                    callback.onSuccess(new LoginResult(token));
                }
                return true;
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> readPermissions) {
        // Every requested permission counts as granted here, while the SDK's token carries only
        // the permissions the user allowed.
        permissions = new HashSet<>(readPermissions);
        final CallbackManager manager = callbackManager;
        ProviderSignIn.signIn("facebook", new ProviderSignIn.Callback() {
            @Override
            public void onSuccess(String userId, String name, String token) {
                Intent data = new Intent().putExtra("user_id", userId).putExtra("name", name).putExtra("token", token);
                manager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, data);
            }

            @Override
            public void onCancel() {
                manager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
            }

            @Override
            public void onError(String message) {
                manager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("error", message));
            }
        });
    }
}
