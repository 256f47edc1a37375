/*
 * Starts Facebook login from the normal login fragment's newer Facebook control, after a debug log
 * under its own tag. It takes the same facebookLogin call as the other Facebook button.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.LoginFragmentNormal;

public class NormalFacebookNewClickListener implements View.OnClickListener {
    public final LoginFragmentNormal fragment;

    public NormalFacebookNewClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        android.util.Log.d("QGLoginFragment", "facebookNewTV onClick");
        fragment.facebookLogin.login(fragment.getActivity());
    }
}
