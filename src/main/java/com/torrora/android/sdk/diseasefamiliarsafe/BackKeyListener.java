/*
 * Routes the hardware back key, as seen by the view it is attached to, into the fragment's
 * onBackPressed.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentNormal;

public class BackKeyListener implements View.OnKeyListener {

    public final LoginFragmentNormal fragment;

    public BackKeyListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting on ACTION_DOWN only gives one call per press; the up event and every other key
        // return false and stay unconsumed.
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
            this.fragment.onBackPressed();
            return true;
        }
        return false;
    }
}
