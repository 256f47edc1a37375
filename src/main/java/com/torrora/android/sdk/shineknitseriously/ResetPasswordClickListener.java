/*
 * Handles the submit tap on the reset-password page. With a non-empty code and new password, it
 * shows a committing dialog and posts the page's pendingEmail, the code and the hashed new
 * password to /v1/user/findPassByEmail. A ResetPasswordCallback on the presenter handles the
 * reply.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.LoginResetPasswordListener;
import com.torrora.android.sdk.e.ResetPasswordFragment;

import java.util.HashMap;

public class ResetPasswordClickListener implements View.OnClickListener {

    public final ResetPasswordFragment page;

    public ResetPasswordClickListener(ResetPasswordFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        String code = page.helper.getCode();
        String newPassword = page.helper.getPassword();
        // Both checks always run because of &; an empty code or empty new password makes the tap
        // do nothing.
        if (!"".equals(code) & !"".equals(newPassword)) {
            String email = page.pendingEmail;
            // page.callback must be a LoginResetPasswordListener, because its activity supplies
            // the dialog and the presenter.
            LoginResetPasswordListener host = (LoginResetPasswordListener) page.callback;
            HWLoginActivity activity = host.activity;
            activity.showLoadingDialog(activity.getString(R.string.hw_msg_committing));
            com.torrora.android.sdk.hobnailedcentury.UserPresenter presenter = activity.presenter;
            HashMap<String, Object> params = new HashMap<>();
            params.put("email", email);
            params.put("code", code);
            String newPasswordMd5 = com.torrora.android.sdk.utils.ConfigChecker.md5(newPassword);
            params.put("newPassword", newPasswordMd5);
            com.torrora.android.sdk.http.HttpRequests.post("/v1/user/findPassByEmail",
                    params, new com.torrora.android.sdk.hobnailedcentury.ResetPasswordCallback(presenter));
        }
    }
}
