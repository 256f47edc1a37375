/*
 * On click, logs a message and opens HWLoginActivity with the login action and autologin set to
 * false. It then finishes the current host activity.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.RecoverAccountSuccessFragment;

public class RestoreLoginClickListener implements View.OnClickListener {
    public final RecoverAccountSuccessFragment page;

    public RestoreLoginClickListener(RecoverAccountSuccessFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Log.d(page.tag, "账号恢复，启动登录界面");
        Intent intent = new Intent(this.page.getActivity(), HWLoginActivity.class);
        intent.putExtra("autologin", false);
        intent.setAction("com.torrora.android.sdk.ACTION_LOGIN");
        this.page.getActivity().startActivity(intent);
        // startActivity is called first, while the activity is still alive. Finishing it
        // afterwards removes it from the back stack, so back from the login screen does not return
        // here.
        this.page.getActivity().finish();
    }
}
