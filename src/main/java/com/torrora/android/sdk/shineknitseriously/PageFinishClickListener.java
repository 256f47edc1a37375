/*
 * Leaves the trash-account page by finishing the activity that hosts the TrashAccountFragment,
 * without sending any request.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.TrashAccountFragment;

public class PageFinishClickListener implements View.OnClickListener {

    public final TrashAccountFragment fragment;

    public PageFinishClickListener(TrashAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
