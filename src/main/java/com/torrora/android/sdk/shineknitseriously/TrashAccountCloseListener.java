/*
 * Click handler that closes the TrashAccountFragment page by ending its activity. Every other
 * fragment that activity holds closes with it.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.TrashAccountFragment;

public class TrashAccountCloseListener implements View.OnClickListener {
    public final TrashAccountFragment fragment;

    public TrashAccountCloseListener(TrashAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Finishes the hosting activity, identical to RecoverSuccessCloseListener and NoticeTrashedCloseListener.
        this.fragment.getActivity().finish();
    }
}
