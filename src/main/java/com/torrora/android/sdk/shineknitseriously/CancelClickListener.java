/*
 * Cancel button handler for the download screen: it logs the click under the fragment's tag and
 * finishes the hosting activity.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.e.DownloadFragment;

public class CancelClickListener implements View.OnClickListener {
    public final DownloadFragment fragment;

    public CancelClickListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d(fragment.tag, "btnCancel onClick");
        fragment.getActivity().finish();
    }
}
