/*
 * Handles the No button of NoFragment. A click ends the whole hosting activity, not just the
 * fragment, and needs the fragment to be attached.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.e.NoFragment;

public class NoButtonClickListener implements View.OnClickListener {
    public final NoFragment fragment;

    public NoButtonClickListener(NoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Logs under the owner's tag, then finishes the hosting activity.
        Log.d(this.fragment.tag, "btnNo onClick");
        this.fragment.getActivity().finish();
    }
}
