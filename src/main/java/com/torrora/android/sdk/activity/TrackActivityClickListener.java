package com.torrora.android.sdk.activity;

import android.view.View;

public class TrackActivityClickListener implements View.OnClickListener {
    public final HWAccountCenterActivity activity;

    public TrackActivityClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Checks this activity with Intrinsics.checkNotNullParameter under the label "activity";
        // the click does nothing else.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "activity");
    }
}
