/*
 * Closes out the auto-login dialog by handing its listener to an AutoLoginTask and then dismissing
 * the dialog. The listener call is queued on the main looper, so it runs apart from the dismissal.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.os.Handler;
import android.os.Looper;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.AutoLoginTask;
import com.torrora.android.sdk.e.AutoLoginDialogFragment;

/**
 * Notifies the owner's listener on the main thread, if one is set, then dismisses the owner.
 */
public class AutoLoginRunnable implements Runnable {

    public final AutoLoginDialogFragment fragment;

    public AutoLoginRunnable(AutoLoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AutoLoginDialogFragment.Listener listener = fragment.listener;
        if (listener != null) {
            // Only this listener type is supported; any other implementation fails here with
            // ClassCastException.
            HWLoginActivity.AutoLoginListener loginListener = (HWLoginActivity.AutoLoginListener) listener;
            // A new Handler on the main looper is made on every run, so run() may be called from
            // any thread.
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            // When run() itself is on the main thread, the posted callback runs after the dismiss
            // below.
            handler.post(new AutoLoginTask(loginListener));
        }
        // Any exception from the dismissal is swallowed, and the task already posted above still
        // runs.
        try {
            fragment.dismissAllowingStateLoss();
        } catch (Exception e) {

        }
    }


}
