/*
 * Presenter whose Callback view has two outcomes, onComplete and onError with a message;
 * CompletionListener calls these from a server reply.
 */
package com.torrora.android.sdk.hobnailedcentury;

public final class CompletionPresenter extends com.torrora.android.sdk.varymetrified.Holder<CompletionPresenter.Callback> {

    public interface Callback {
        void onComplete();

        void onError(String message);
    }

    public CompletionPresenter(Callback callback) {
        super(callback);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "view");
    }
}
