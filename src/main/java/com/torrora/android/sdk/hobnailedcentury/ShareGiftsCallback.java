/*
 * Delivers the share-gift reply to FacebookSharePresenter's view: the "data" array to
 * onShareGiftsLoaded, or HttpRequests.getErrorMsg of a failed reply to onShareGiftsFailed. The
 * view is read on each reply, so one detached meanwhile is skipped.
 */
package com.torrora.android.sdk.hobnailedcentury;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShareGiftsCallback
        implements com.torrora.android.sdk.http.ResponseCallback {

    /**
     * Only its view field is read.
     */
    public final FacebookSharePresenter presenter;

    public ShareGiftsCallback(FacebookSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(Object reply) {
        JSONObject result = (JSONObject) reply;
        // A null reply throws here, before the view is read.
        Intrinsics.checkNotNullParameter(result, "result");
        FacebookSharePresenter.View view = this.presenter.view;
        if (view != null) {
            // A failure passes the value built from the whole result, not its raw text.
            view.onShareGiftsFailed(com.torrora.android.sdk.http.HttpRequests.getErrorMsg(result));
        }
    }

    @Override
    public void onSuccess(Object reply) {
        JSONObject result = (JSONObject) reply;
        Intrinsics.checkNotNullParameter(result, "result");
        FacebookSharePresenter.View view = this.presenter.view;
        // The array is read only when a view is attached. With none, a success result is dropped.
        if (view != null) {
            // optJSONArray returns null instead of throwing when "data" is missing or is not an
            // array. checkNotNull then throws on that null before it reaches the view.
            JSONArray data = result.optJSONArray("data");
            Intrinsics.checkNotNull(data);
            // The JSONArray object itself is handed on; no copy is made here.
            view.onShareGiftsLoaded(data);
        }
    }
}
