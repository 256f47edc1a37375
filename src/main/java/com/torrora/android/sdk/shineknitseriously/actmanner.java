package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.UpdateNormalFragment;

/**
 * "Later" on an update that can be put off: the login goes on without updating.
 */
public class actmanner implements View.OnClickListener {
    public final UpdateNormalFragment rendalio;

    public actmanner(UpdateNormalFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onClick(View v) {
        Log.d(rendalio.TAG, "updateLater onClick");
        ((HWLoginActivity) rendalio.getActivity()).showLogin();
    }
}
