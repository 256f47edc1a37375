/*
 * Dismisses the agreement detail screen on its OK button by popping the fragment manager's back
 * stack.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.e.AgreementDetailFragment;

public class AgreementOkClickListener implements View.OnClickListener {
    public final AgreementDetailFragment fragment;

    public AgreementOkClickListener(AgreementDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment must still be attached, since getActivity() is dereferenced without a null
        // check.
        Log.d("AnnouncementDetailed", "OK_detail onClick");
        // Pops only the top back-stack entry; the hosting activity stays open.
        this.fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
