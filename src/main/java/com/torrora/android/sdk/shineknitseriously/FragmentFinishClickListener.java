/*
 * Closes the trashed-account notice by finishing the activity that hosts the
 * NoticeTrashedFragment, so every page in that activity closes with it.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.NoticeTrashedFragment;

public class FragmentFinishClickListener implements View.OnClickListener {

    public final NoticeTrashedFragment fragment;

    public FragmentFinishClickListener(NoticeTrashedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
