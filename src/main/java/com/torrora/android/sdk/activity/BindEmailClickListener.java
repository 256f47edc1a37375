/*
 * When clicked, reads the verification code, password and email from the owning activity and, only
 * if all three are non-empty, shows a loading dialog and posts them with the current user's uid to
 * the bindMail endpoint. The response goes to a StringDataListener wrapping the activity's
 * presenter.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.R;

import java.util.HashMap;

/**
 * 功能: 邮箱绑定的点击事件监听者
 */
public class BindEmailClickListener implements View.OnClickListener {

    public final BindEmailActivity activity;

    public BindEmailClickListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String code = activity.codeForm.getCode();
        String pwd = activity.codeForm.getPassword();
        String email = activity.emailHelper.getText();

        // Only the empty string is rejected, so a value of spaces still passes. Empty input is
        // dropped with no dialog, request or message.
        if (!"".equals(code) && !"".equals(pwd) && !"".equals(email)) {
            activity.showLoadingDialog(activity.getString(R.string.qg_msg_committing));
            com.torrora.android.sdk.hobnailedcentury.BindEmailPresenter presenter = activity.presenter;
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.userData.getUid());
            params.put("email", email);
            params.put("code", code);
            // 密码以 MD5 形式提交
            params.put("password", com.torrora.android.sdk.utils.ConfigChecker.md5(pwd));
            com.torrora.android.sdk.http.HttpRequests.post("/v1/auth/bindMail", params,
                    new com.torrora.android.sdk.hobnailedcentury.StringDataListener(presenter));
        }
    }


}
