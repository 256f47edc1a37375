/*
 * Finishes the fragment's host activity whenever the view this listener is attached to is clicked.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.TrashSuccessFragment;

public class FinishActivityClickListener implements View.OnClickListener {
    public final TrashSuccessFragment page;

    public FinishActivityClickListener(TrashSuccessFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.getActivity().finish();
    }
}
