/*
 * Starts the fragment's vkLogin with its host activity, read when the click happens and null if
 * the fragment is detached.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentNormal;

public class NormalVkClickListener implements View.OnClickListener {
    public final LoginFragmentNormal fragment;

    public NormalVkClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.vkLogin.login(fragment.getActivity());
    }
}
