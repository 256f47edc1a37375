/*
 * Forwards a click on whatever view it is attached to into the fragment's onBackPressed, so a
 * button acts like the back key.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentNormal;

public class BackClickListener implements View.OnClickListener {

    public final LoginFragmentNormal fragment;

    public BackClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onBackPressed();
    }
}
