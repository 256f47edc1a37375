/*
 * Base class for the provider sign-ins that run through ProviderSignIn. A subclass passes a
 * provider key and a listener to the constructor, then calls signIn. signIn logs the attempt and
 * maps ProviderSignIn's three callbacks onto the listener. Both fields are final, so one instance
 * always serves one provider and one listener.
 */
package com.torrora.android.sdk.tamisesartistphase;

import com.torrora.android.sdk.utils.log.QGLog;

import standin.ProviderSignIn;

/**
 * Signs in with one provider (Line, Twitter, Naver, VK, Apple, Play Games) and reports the outcome to
 * the listener: the user (id, name, token), a cancel or a failure.
 */
public abstract class OtherSdkLogin {
    public final String provider;
    public final ThirdLoginCallback listener;

    protected OtherSdkLogin(String provider, ThirdLoginCallback listener) {
        this.provider = provider;
        this.listener = listener;
    }

    protected final void signIn() {
        QGLog.d("OtherSdkLogin", provider + " sign-in");
        ProviderSignIn.signIn(provider, new ProviderSignIn.Callback() {
            @Override
            public void onSuccess(String userId, String name, String token) {
                // The name fills both name slots and the e-mail is always empty, the same as the
                // other login helpers.
                listener.onSuccess(userId, name, token, "", name);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String message) {
                listener.onFailure(message);
            }
        });
    }
}
