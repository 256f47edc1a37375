/*
 * Handles the back button on the send-code page. It leaves the page through the activity's
 * fragment manager and records the login panel as the current page.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.activity.LoginSendCodeListener;
import com.torrora.android.sdk.e.SendCodeFragment;

public class SendCodeBackClickListener implements View.OnClickListener {
    public final SendCodeFragment fragment;

    public SendCodeBackClickListener(SendCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException if the fragment's listener is not a LoginSendCodeListener.
        LoginSendCodeListener host = (LoginSendCodeListener) this.fragment.listener;
        // Pops the back stack first, then assigns getLoginPanel() to currentPage.
        // SendCodeBackKeyListener and RegisterBackKeyListener do the same.
        host.activity.fragmentManager.popBackStack();
        host.activity.currentPage = host.activity.getLoginPanel();
    }
}
