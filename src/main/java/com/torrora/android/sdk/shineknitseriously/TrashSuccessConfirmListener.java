/*
 * Confirm button of the TrashSuccessFragment page. A click ends the hosting activity, and every
 * screen inside that activity closes with it.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.TrashSuccessFragment;

public class TrashSuccessConfirmListener implements View.OnClickListener {
    public final TrashSuccessFragment fragment;

    public TrashSuccessConfirmListener(TrashSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Finishes the whole hosting activity instead of popping a back-stack entry.
        this.fragment.getActivity().finish();
    }
}
