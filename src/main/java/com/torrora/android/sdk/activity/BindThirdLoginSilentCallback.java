package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.R;

/**
 * 功能: 绑定第三方账号界面的回调监听者, 取消时不关闭界面
 */
public class BindThirdLoginSilentCallback extends com.torrora.android.sdk.tamisesartistphase.ThirdLoginCallback {

    public final BindThirdLoginActivity activity;

    public BindThirdLoginSilentCallback(BindThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String state) {
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onBindSuccess() {

    }

    @Override
    public void onSuccess(String idNum, String realName, String usim, String bindEmail, String bindPhone) {
        activity.propertymesoblast(activity.getString(R.string.qg_msg_committing));
        activity.fishermanpassioninvent_3.unbindAccount(idNum, realName, bindPhone, usim, bindEmail);
    }
}
