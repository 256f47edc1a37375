/*
 * Sends a back-key press on a view of the Korea login fragment to that fragment's own
 * onBackPressed.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentKorea;

public class KoreaBackKeyListener implements View.OnKeyListener {
    public final LoginFragmentKorea fragment;

    public KoreaBackKeyListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Only the back key's key-down is taken, so one press calls onBackPressed once and not
        // again on key-up. Other events return false and are dispatched as usual.
        if (action != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK)
            return false;
        // 捕捉返回事件
        fragment.onBackPressed();
        return true;
    }
}
