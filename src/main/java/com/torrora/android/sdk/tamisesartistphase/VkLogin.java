package com.torrora.android.sdk.tamisesartistphase;

import android.app.Activity;

/**
 * VK sign-in (openType 14): lorberex(activity) starts it.
 */
public class VkLogin extends OtherSdkLogin {

    public VkLogin(unbearablestear listener) {
        super("vk", listener);
    }

    public void lorberex(Activity activity) {
        signIn();
    }
}
