/*
 * Holds the login activity for BindEmailFragment's bind callbacks, and since no method is
 * overridden, the interface supplies every body.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.e.BindEmailFragment;

/**
 * 功能: 登录界面的监听回调
 */
public class LoginBindEmailListener implements BindEmailFragment.OnBindListener {

    public final HWLoginActivity activity;

    public LoginBindEmailListener(HWLoginActivity activity) {
        this.activity = activity;
    }

}
