/*
 * Closes the account-recovered page by finishing the activity that holds the
 * RecoverAccountSuccessFragment.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.e.RecoverAccountSuccessFragment;

public class ExitClickListener implements View.OnClickListener {

    public final RecoverAccountSuccessFragment fragment;

    public ExitClickListener(RecoverAccountSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Finishes the whole host activity, not just this fragment.
        fragment.getActivity().finish();
    }
}
