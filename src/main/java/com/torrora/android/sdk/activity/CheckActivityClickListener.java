package com.torrora.android.sdk.activity;

import android.view.View;

public class CheckActivityClickListener implements View.OnClickListener {
    public final HWAccountCenterActivity activity;

    public CheckActivityClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty: a click on the attached view has no effect.
     */
    @Override
    public void onClick(View v) {
        // No action on click.
    }
}
