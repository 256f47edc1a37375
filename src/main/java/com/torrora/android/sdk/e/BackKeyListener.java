/*
 * Swallows back-key presses on a dialog: onKey returns true for KEYCODE_BACK and false for every
 * other key.
 */
package com.torrora.android.sdk.e;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 监听dialog返回键点击事件
 *
 */
public class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
