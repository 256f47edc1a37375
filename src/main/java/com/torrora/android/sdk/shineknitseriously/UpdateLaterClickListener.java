/*
 * Handles the Later click on UpdateNormalFragment by logging it and calling showLogin() on the
 * host activity.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.UpdateNormalFragment;

/**
 * "Later" on an update that can be put off: the login goes on without updating.
 */
public class UpdateLaterClickListener implements View.OnClickListener {
    public final UpdateNormalFragment fragment;

    public UpdateLaterClickListener(UpdateNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The host is cast to HWLoginActivity in the next statement. Hosted by any other activity,
        // the click throws ClassCastException.
        Log.d(fragment.TAG, "updateLater onClick");
        ((HWLoginActivity) fragment.getActivity()).showLogin();
    }
}
