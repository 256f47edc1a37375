/*
 * Forwards a click to SdkUtils.startBindThirdLogin with the owning activity, the current Naver
 * binding flag from its bindInfo, and the fixed type string "9".
 */
package com.torrora.android.sdk.activity;

import android.view.View;

/**
 * 功能: 账户中心绑定Naver账号的点击事件监听者
 */
public class BindNaverClickListener implements View.OnClickListener {

    public final HWAccountCenterActivity activity;

    public BindNaverClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.startBindThirdLogin(activity, this.activity.bindInfo.isBindNaver(), "9");
    }
}
