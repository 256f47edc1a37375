package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.l;

public class PageFinishClickListener implements View.OnClickListener {

    public final l fragment;

    public PageFinishClickListener(l fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
