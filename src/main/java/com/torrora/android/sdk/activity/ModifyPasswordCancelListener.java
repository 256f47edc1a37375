/*
 * Closes the password-change screen when its cancel button is clicked, without sending any
 * request.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

/**
 * 功能: 修改密码界面 取消按钮点击的监听者
 */
public class ModifyPasswordCancelListener implements View.OnClickListener {

    public final HWModifyPwActivity activity;

    public ModifyPasswordCancelListener(HWModifyPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
