/*
 * Parses a reply's "data" into a QGUserInfo, stores it on DataManager's shared instance, then
 * calls onComplete on the DetailPresenter.Callback. A reply that yields no QGUserInfo, and every
 * failed reply, reach onFailure as the reply's full JSON text. The store happens even with no view
 * attached, because the view is read only afterwards.
 */
package com.torrora.android.sdk.hobnailedcentury;

import kotlin.jvm.internal.Intrinsics;

import com.torrora.android.sdk.bean.QGUserInfo;

import org.json.JSONObject;

public final class UserInfoCallback implements com.torrora.android.sdk.http.ResponseCallback {

    /**
     * Only its view field is read, once per outcome.
     */
    public final DetailPresenter presenter;

    public UserInfoCallback(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(Object reply) {
        JSONObject result = (JSONObject) reply;
        Intrinsics.checkNotNullParameter(result, "result");
        DetailPresenter.Callback view = this.presenter.view;
        if (view != null) {
            // The whole reply text is sent rather than getErrorMsg, so an error object arrives as
            // JSON.
            String text = result.toString();
            Intrinsics.checkNotNullExpressionValue(text, "result.toString()");
            view.onFailure(text);
        }
    }

    @Override
    public void onSuccess(Object reply) {
        // The outer catch rethrows every Throwable unchanged.
        try {
            JSONObject result = (JSONObject) reply;
            Intrinsics.checkNotNullParameter(result, "result");
            // A missing "data", or one that is not an object, gives null; generateFromJson then
            // fails, and the view gets the failure below.
            JSONObject data = result.optJSONObject("data");
            // Stays false unless a non-null QGUserInfo was stored; it alone picks the branch
            // below.
            boolean saved = false;
            // Exceptions from generateFromJson are printed and swallowed. Those exceptions and a
            // null return both leave saved false, so the full result text goes to
            // view.onFailure.
            try {
                QGUserInfo userInfo = QGUserInfo.generateFromJson(data);
                if (userInfo != null) {
                    // The user info is stored on the shared manager before the view is notified.
                    com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.userInfo = userInfo;
                    saved = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (saved) {
                DetailPresenter.Callback view = this.presenter.view;
                if (view != null) {
                    view.onComplete();
                }
                return;
            }
            DetailPresenter.Callback view = this.presenter.view;
            if (view != null) {
                String text = result.toString();
                Intrinsics.checkNotNullExpressionValue(text, "result.toString()");
                view.onFailure(text);
            }
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException, so this compiles without a throws clause.
            // sneakyThrow throws itself, so this throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable, checked or not, leaves
        // unchanged.
        throw (T) thrown;
    }
}
