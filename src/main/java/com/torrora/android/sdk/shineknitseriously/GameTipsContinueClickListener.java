package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.GameTipsFragment;

import java.util.Objects;

public class GameTipsContinueClickListener implements View.OnClickListener {
    public final GameTipsFragment fragment;

    public GameTipsContinueClickListener(GameTipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GameTipsFragment tipsFragment = this.fragment;
        int sentinel = GameTipsFragment.TIPS_FLAG;
        Objects.requireNonNull(tipsFragment);
        // Hands off to callback.onContinue(); unbearablestear calls onRegister() on the same object
        // instead.
        this.fragment.callback.onContinue();
    }
}
