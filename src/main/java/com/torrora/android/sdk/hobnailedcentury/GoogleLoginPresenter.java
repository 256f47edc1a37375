/*
 * Declares one screen's login callbacks, success and failure with a message, and hands the view to
 * the Holder base; the class is not final.
 */
package com.torrora.android.sdk.hobnailedcentury;

public class GoogleLoginPresenter
        extends com.torrora.android.sdk.varymetrified.Holder<GoogleLoginPresenter.View> {

    public interface View {
        void onLoginSuccess();

        void onLoginFailed(String msg);
    }

    /**
     * The callback is handed straight to the superclass, and this class keeps no state of its own.
     */
    public GoogleLoginPresenter(View callback) {
        super(callback);
    }
}
