/*
 * Builds and shows a three-way AlertDialog and reports the choice through Listener. The positive
 * button calls onBound, the negative calls onSkipped, and a cancel calls onCancelled. The dialog
 * field holds the shown dialog and is set only by show().
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.app.Activity;
import android.app.AlertDialog;

import com.torrora.android.sdk.R;

/**
 * 游客绑定提示: warns a guest that the account is lost unless it is bound, and offers to bind it
 * now, to skip, or (when cancelable) to cancel with Back. show() shows it.
 */
public class GuestBindDialog {

    public interface Listener {
        void onCancelled();

        void onSkipped();

        void onBound();
    }

    public final Activity activity;
    public final boolean cancelable;
    public final Listener listener;
    public AlertDialog dialog;

    public GuestBindDialog(Activity activity, boolean cancelable, Listener listener) {
        this.activity = activity;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    public void show() {
        // With setCancelable(false), the Back key cannot cancel the dialog, so Back never triggers
        // onCancelled.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.hw_guest_bind_title)
                .setMessage(R.string.hw_guest_bind_message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.hw_guest_bind_now, (dialog, which) -> listener.onBound())
                .setNegativeButton(R.string.hw_guest_bind_skip, (dialog, which) -> listener.onSkipped())
                .setOnCancelListener(dialog -> listener.onCancelled());
        // A null click listener would let the neutral button simply dismiss. Its own listener is
        // attached after show() because getButton returns null until the dialog is shown.
        if (cancelable) {
            builder.setNeutralButton(R.string.cancel, null);
        }
        dialog = builder.show();
        if (cancelable) {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new DismissPopupClickListener(this));
        }
    }
}
