/*
 * On click, compares the new and old passwords; equal values only produce a toast. Otherwise a
 * loading dialog is shown and, if a user is logged in, both passwords are MD5-hashed and posted
 * with the uid to changePassword. The outcome goes through a CompletionListener to the activity's
 * presenter.
 */
package com.torrora.android.sdk.activity;

import android.view.View;
import android.widget.Toast;

import com.torrora.android.sdk.R;

import java.util.HashMap;

/**
 * 功能: 修改密码界面 修改按钮点击的监听者
 */
public class ModifyPasswordClickListener implements View.OnClickListener {

    public final HWModifyPwActivity activity;

    public ModifyPasswordClickListener(HWModifyPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        String newPwStr = activity.newPasswordEdit.getText().toString();
        String oldPwStr = activity.oldPasswordEdit.getText().toString();

        // Raw text is compared, so two empty fields also count as equal and are rejected; no other
        // validation happens here.
        if (newPwStr.equals(oldPwStr)) {
            // 新密码与旧密码相同
            Toast.makeText(activity, R.string.hw_changePassword_can_not_equal, Toast.LENGTH_LONG).show();
        } else {
            activity.showLoadingDialog("");
            com.torrora.android.sdk.hobnailedcentury.CompletionPresenter presenter = activity.presenter;
            com.torrora.android.sdk.manager.DataManager dataManager = com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE;
            // The dialog is already showing at this point. Without a logged-in user the
            // presenter's view gets onError, and if that view is null nothing reports back.
            if (dataManager.userData == null) {
                com.torrora.android.sdk.hobnailedcentury.CompletionPresenter.Callback view = presenter.view;
                if (view != null) {
                    view.onError("not login");
                }
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("uid", dataManager.userData.getUid());
                // 密码以 MD5 形式提交
                params.put("oldPassword", com.torrora.android.sdk.utils.ConfigChecker.md5(oldPwStr));
                params.put("newPassword", com.torrora.android.sdk.utils.ConfigChecker.md5(newPwStr));
                com.torrora.android.sdk.http.HttpRequests.post("/v1/auth/changePassword", params,
                        new com.torrora.android.sdk.hobnailedcentury.CompletionListener(presenter));
            }
        }
    }
}
