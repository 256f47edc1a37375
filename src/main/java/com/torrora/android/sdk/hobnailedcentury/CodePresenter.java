/*
 * Presenter whose Callback view gets either a success result string or a failure message; the
 * constructor rejects a null view.
 */
package com.torrora.android.sdk.hobnailedcentury;

public final class CodePresenter extends com.torrora.android.sdk.varymetrified.Holder<CodePresenter.Callback> {

    public interface Callback {
        void onFailure(String message);

        void onSuccess(String result);
    }

    public CodePresenter(Callback callback) {
        super(callback);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "view");
    }
}
