package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.e.g;

public class intensitylatelymine implements View.OnClickListener {
    public final g rendalio;

    public intensitylatelymine(g owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        Log.d("AnnouncementDetailed", "OK_detail onClick");
        // Pops only the top back-stack entry; the hosting activity stays open.
        this.rendalio.getActivity().getSupportFragmentManager().popBackStack();
    }
}
