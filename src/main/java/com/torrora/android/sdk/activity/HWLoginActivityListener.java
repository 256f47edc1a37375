package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.e.a;

/**
 * 功能: 登录界面的监听回调
 */
public class HWLoginActivityListener implements a.fishermanpassioninvent {

    public final HWLoginActivity activity;

    public HWLoginActivityListener(HWLoginActivity activity) {
        this.activity = activity;
    }

}
