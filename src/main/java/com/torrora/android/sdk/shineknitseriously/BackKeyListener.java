package com.torrora.android.sdk.shineknitseriously;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener{
    // Consumes back key presses so they do not reach the view.
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is consumed; the matching ACTION_UP returns false and passes on.
        return (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK);
    }
}
