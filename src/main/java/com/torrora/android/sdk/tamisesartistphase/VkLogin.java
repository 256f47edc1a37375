/*
 * Delegates to OtherSdkLogin with the provider key "vk". Results reach the listener given to the
 * constructor.
 */
package com.torrora.android.sdk.tamisesartistphase;

import android.app.Activity;

/**
 * VK sign-in (openType 14): login(activity) starts it.
 */
public class VkLogin extends OtherSdkLogin {

    public VkLogin(ThirdLoginCallback listener) {
        super("vk", listener);
    }

    public void login(Activity activity) {
        signIn();
    }
}
