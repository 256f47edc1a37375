/*
 * Handles the close button of NoticeTrashedFragment. getActivity() is used without a null check,
 * so the fragment must be attached when clicked.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.NoticeTrashedFragment;

public class NoticeTrashedCloseListener implements View.OnClickListener {
    public final NoticeTrashedFragment fragment;

    public NoticeTrashedCloseListener(NoticeTrashedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Finishes the hosting activity outright; no back-stack pop happens here.
        this.fragment.getActivity().finish();
    }

}
