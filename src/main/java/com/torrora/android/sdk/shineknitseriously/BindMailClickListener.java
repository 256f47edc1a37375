/*
 * Handles the submit tap on the email-binding page. When both the code and the password fields
 * hold text, it shows a loading dialog on the host login activity. It then posts the uid, email,
 * code and hashed password to /v1/auth/bindMail, and a BindMailCallback built on the activity's
 * presenter handles the response.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.e.BindEmailFragment;

import java.util.HashMap;

public class BindMailClickListener implements View.OnClickListener {

    public final BindEmailFragment page;

    public BindMailClickListener(BindEmailFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        String code = page.helper.getCode();
        String password = page.helper.getPassword();
        // The non-short-circuit & means both comparisons always run. The request goes out only
        // when neither value is the empty string; otherwise the tap does nothing.
        if (!"".equals(code) & !"".equals(password)) {
            String email = page.email;
            // page.listener must be a LoginBindEmailListener, or this cast throws
            // ClassCastException.
            com.torrora.android.sdk.activity.LoginBindEmailListener host = (com.torrora.android.sdk.activity.LoginBindEmailListener) page.listener;
            HWLoginActivity activity = host.activity;
            activity.showLoadingDialog(activity.getString(R.string.qg_msg_committing));
            com.torrora.android.sdk.hobnailedcentury.UserPresenter presenter = activity.presenter;
            HashMap<String, Object> params = new HashMap<>();
            QGUserData userData = com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.userData;
            params.put("uid", userData.getUid());
            params.put("email", email);
            params.put("code", code);
            String passwordMd5 = com.torrora.android.sdk.utils.ConfigChecker.md5(password);
            params.put("password", passwordMd5);
            com.torrora.android.sdk.http.HttpRequests.post("/v1/auth/bindMail",
                    params, new com.torrora.android.sdk.hobnailedcentury.BindMailCallback(presenter));
        }
    }
}
