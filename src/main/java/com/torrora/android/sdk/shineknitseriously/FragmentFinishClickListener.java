package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.e;

public class FragmentFinishClickListener implements View.OnClickListener {

    public final e fragment;

    public FragmentFinishClickListener(e fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
