/*
 * Declares one screen's login callbacks and hands the view to the Holder base; unlike its sibling
 * presenters, the class is not final.
 */
package com.torrora.android.sdk.hobnailedcentury;

public class FacebookLoginPresenter extends com.torrora.android.sdk.varymetrified.Holder<FacebookLoginPresenter.View> {

    public interface View {
        void onLoginSuccess();

        void onLoginFailed(String msg);
    }

    /**
     * The callback is handed straight to the superclass, and this class adds no state.
     */
    public FacebookLoginPresenter(View callback) {
        super(callback);
    }
}
