package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookCallback (the SDK is not rebuilt here): how a login or a
 * share reports its outcome.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
