/*
 * Delegates to OtherSdkLogin with the provider key "play". Unlike the other helpers, its login
 * takes no activity.
 */
package com.torrora.android.sdk.tamisesartistphase;

/**
 * Google Play Games sign-in (openType 17): login() starts it.
 */
public class PlayGamesLogin extends OtherSdkLogin {

    public PlayGamesLogin(ThirdLoginCallback listener) {
        super("play", listener);
    }

    public void login() {
        signIn();
    }
}
