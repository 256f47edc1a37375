/*
 * Handles the hardware Back key on the send-code page, acting only on the key-down of Back.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.LoginSendCodeListener;
import com.torrora.android.sdk.e.SendCodeFragment;

public class SendCodeBackKeyListener implements View.OnKeyListener {
    public final SendCodeFragment fragment;

    public SendCodeBackKeyListener(SendCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The Back key-down does the same pop and currentPage assignment as the click in
        // SendCodeBackClickListener. Returning true keeps the key from other handlers.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            LoginSendCodeListener host = (LoginSendCodeListener) this.fragment.listener;
            // popBackStack() is asynchronous: the pop runs later on the main thread, while
            // currentPage changes at once.
            host.activity.fragmentManager.popBackStack();
            host.activity.currentPage = host.activity.getLoginPanel();
            return true;
        }

        // Every other key or action returns false and goes on to the default handling.
        return false;
    }
}
