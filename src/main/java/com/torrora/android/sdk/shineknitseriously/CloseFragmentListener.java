/*
 * Click handler that closes the fragment's screen by finishing its activity, with no other
 * cleanup.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.BaseFragment;

public class CloseFragmentListener implements View.OnClickListener {

    public final BaseFragment fragment;

    public CloseFragmentListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
