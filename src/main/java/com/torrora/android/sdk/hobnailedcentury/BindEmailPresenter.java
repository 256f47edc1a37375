/*
 * Names an email-bind screen's callbacks, success and failure for sending a code and for binding,
 * and hands one such view to the Holder base.
 */
package com.torrora.android.sdk.hobnailedcentury;

public final class BindEmailPresenter
        extends com.torrora.android.sdk.varymetrified.Holder<BindEmailPresenter.View> {

    public interface View {
        void onBindFailed(String msg);

        void onBindSuccess(String msg);

        void onCodeSent();

        void onSendCodeFailed(String msg);
    }

    /**
     * The view is handed straight to the superclass. This class only fixes the callback type.
     */
    public BindEmailPresenter(View view) {
        super(view);
    }
}
