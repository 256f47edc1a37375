package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.c;

/**
 * Submit click: passes the fragment's current host activity to its mugblind member's learningveil.
 */
public class SubmitClickListener implements View.OnClickListener {

    public final c fragment;

    public SubmitClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        c mFBUserNameFragment = this.fragment;
        mFBUserNameFragment.mugblind.login(mFBUserNameFragment.getActivity());
    }
}
