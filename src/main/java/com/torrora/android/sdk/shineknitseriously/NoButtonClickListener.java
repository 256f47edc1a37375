package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.e.h;

public class NoButtonClickListener implements View.OnClickListener {
    public final h fragment;

    public NoButtonClickListener(h fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Logs under the owner's rendalio_4 tag, then finishes the hosting activity.
        Log.d(this.fragment.rendalio_4, "btnNo onClick");
        this.fragment.getActivity().finish();
    }
}
