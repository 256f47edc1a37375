package com.torrora.android.sdk.diseasefamiliarsafe;

import com.torrora.android.sdk.g.a;

public class JapanTwitterClickListener implements android.view.View.OnClickListener {
    public final a fragment;

    public JapanTwitterClickListener(a fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        android.util.Log.d("LoginFragmentJapan", "twitter");
        fragment.diseasefamiliarsafe.login(fragment.getActivity());
    }
}
