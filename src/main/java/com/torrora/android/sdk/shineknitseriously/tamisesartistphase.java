package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.e.h;

public class tamisesartistphase implements View.OnClickListener {
    public final h rendalio;

    public tamisesartistphase(h owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        // Logs under the owner's rendalio_4 tag, then finishes the hosting activity.
        Log.d(this.rendalio.rendalio_4, "btnNo onClick");
        this.rendalio.getActivity().finish();
    }
}
