/*
 * Forwards a tap to the GameTipsFragment's callback by calling its onClose.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.GameTipsFragment;

public class CallbackClickListener implements View.OnClickListener {

    public final GameTipsFragment fragment;

    public CallbackClickListener(GameTipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // If the fragment has no callback set, the tap does nothing.
        if (fragment.callback != null) {
            fragment.callback.onClose();
        }
    }
}
