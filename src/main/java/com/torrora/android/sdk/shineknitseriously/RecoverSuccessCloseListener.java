/*
 * Handles the close button of the account-recovery success screen, ending the hosting activity.
 * The fragment must be attached, since getActivity() is not null-checked.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.RecoverAccountSuccessFragment;

public class RecoverSuccessCloseListener implements View.OnClickListener {
    public final RecoverAccountSuccessFragment fragment;

    public RecoverSuccessCloseListener(RecoverAccountSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Finishes the hosting activity, the same as TrashAccountCloseListener.
        this.fragment.getActivity().finish();
    }
}
