/*
 * Handles the back button of the register page. It returns to the login page by popping the host
 * activity's fragment manager and recording the login panel as currentPage.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.activity.LoginRegisterListener;
import com.torrora.android.sdk.e.RegisterFragment;

public class RegisterBackClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public RegisterBackClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Same pop-then-assign sequence as the Back handler in RegisterBackKeyListener; keep the two
        // in step.
        LoginRegisterListener host = (LoginRegisterListener) this.fragment.listener;
        host.activity.fragmentManager.popBackStack();
        host.activity.currentPage = host.activity.getLoginPanel();
    }
}
