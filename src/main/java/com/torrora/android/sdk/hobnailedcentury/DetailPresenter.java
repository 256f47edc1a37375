/*
 * Presenter whose Callback view has four entry points: completion, a JSON data object, a failure
 * message and a plain message. The constructor rejects a null view.
 */
package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

public final class DetailPresenter extends com.torrora.android.sdk.varymetrified.Holder<DetailPresenter.Callback> {

    public interface Callback {
        void onComplete();

        void onData(JSONObject data);

        void onFailure(String message);

        void onMessage(String message);
    }

    public DetailPresenter(Callback callback) {
        super(callback);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "view");
    }
}
