/*
 * Maps a reply to CompletionPresenter's view: success calls onComplete with no data, and failure
 * calls onError with the full reply JSON as text. The view is read on each call, and a null view
 * drops the reply.
 */
package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

public final class CompletionListener implements com.torrora.android.sdk.http.ResponseCallback {
    public final CompletionPresenter presenter;

    public CompletionListener(CompletionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object reply) {
        // The reply's content is not used on success; the only check is that it is not null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((JSONObject) reply, "result");
        CompletionPresenter.Callback callback = this.presenter.view;
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onFailed(Object reply) {
        JSONObject result = (JSONObject) reply;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        CompletionPresenter.Callback callback = this.presenter.view;
        if (callback != null) {
            String message = result.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "result.toString()");
            callback.onError(message);
        }
    }
}
