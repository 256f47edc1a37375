/*
 * Filled by HttpRequests.post, which calls onSuccess only when the reply's "result" is true.
 */
package com.torrora.android.sdk.http;

/**
 * Reply of an SDK server request, on the main thread; both get the whole reply JSONObject.
 */
public interface ResponseCallback {
    void onSuccess(Object result);

    void onFailed(Object result);
}
