package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.HWLoginCallback;
import com.torrora.android.sdk.activity.LoginStatusListener;
import com.torrora.android.sdk.e.SendCodeFragment;
import com.torrora.android.sdk.g.c;

/**
 * Shows the prompt fragment held by the HWLoginActivity, reusing one instance across clicks.
 */
public class ShowPromptClickListener implements View.OnClickListener {

    public final c fragment;

    public ShowPromptClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException unless rendalio_4 is a HWLoginCallback.
        HWLoginActivity activity = ((HWLoginCallback) this.fragment.rendalio_4).activity;
        // Creates the prompt fragment lazily on first use
        if (activity.idealpictureimpossible_2 == null) {
            activity.idealpictureimpossible_2 = new SendCodeFragment();
            // Wired only at creation, so later clicks keep the first listener.
            activity.idealpictureimpossible_2.listener = new LoginStatusListener(activity);
        }
        activity.mugblind(activity.idealpictureimpossible_2);
    }
}
