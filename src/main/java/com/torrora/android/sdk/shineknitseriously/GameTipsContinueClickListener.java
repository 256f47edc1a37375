/*
 * Handles the Continue button of the game tips screen. The fragment's callback must be set before
 * a click, since it is called without a null check.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.GameTipsFragment;

public class GameTipsContinueClickListener implements View.OnClickListener {
    public final GameTipsFragment fragment;

    public GameTipsContinueClickListener(GameTipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Hands off to callback.onContinue(); GameTipsRegisterClickListener calls onRegister() on the
        // same object instead.
        this.fragment.callback.onContinue();
    }
}
