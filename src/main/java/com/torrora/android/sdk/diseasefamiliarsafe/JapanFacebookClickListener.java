package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.g.a;

public class JapanFacebookClickListener implements View.OnClickListener {
    public final a fragment;

    public JapanFacebookClickListener(a fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("LoginFragmentJapan", "facebookTV");
        fragment.shineknitseriously.login(fragment.getActivity());
    }
}
