/*
 * Handles the Register button of the game tips screen. Like its Continue counterpart, it calls the
 * fragment's callback without a null check, so the callback must be set.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.GameTipsFragment;

public class GameTipsRegisterClickListener implements View.OnClickListener {
    public final GameTipsFragment fragment;

    public GameTipsRegisterClickListener(GameTipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Counterpart of GameTipsContinueClickListener, calling onRegister() instead of onContinue().
        this.fragment.callback.onRegister();
    }
}
