/*
 * Handles keyboard Back on the register page, making the same return to the login page as the
 * on-screen back button.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.activity.LoginRegisterListener;
import com.torrora.android.sdk.e.RegisterFragment;

public class RegisterBackKeyListener implements View.OnKeyListener {
    public final RegisterFragment fragment;

    public RegisterBackKeyListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes only the Back key-down. It pops the back stack, then assigns currentPage,
        // matching the click in RegisterBackClickListener.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The cast requires the fragment's listener to be a LoginRegisterListener.
            LoginRegisterListener host = (LoginRegisterListener) this.fragment.listener;
            host.activity.fragmentManager.popBackStack();
            host.activity.currentPage = host.activity.getLoginPanel();
            // The key-up of the same press returns false, so each press pops only once.
            return true;
        }

        return false;
    }
}
