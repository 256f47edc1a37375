package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.app.Activity;
import android.app.AlertDialog;

import com.torrora.android.sdk.R;

/**
 * 游客绑定提示: warns a guest that the account is lost unless it is bound, and offers to bind it
 * now, to skip, or (when cancelable) to cancel with Back. rendalio() shows it.
 */
public class genrebreed {

    public interface Listener {
        void onCancelled();

        void onSkipped();

        void onBound();
    }

    public final Activity activity;
    public final boolean cancelable;
    public final Listener touristbottle;
    public AlertDialog fishermanpassioninvent;

    public genrebreed(Activity activity, boolean cancelable, Listener listener) {
        this.activity = activity;
        this.cancelable = cancelable;
        this.touristbottle = listener;
    }

    public void rendalio() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.hw_guest_bind_title)
                .setMessage(R.string.hw_guest_bind_message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.hw_guest_bind_now, (dialog, which) -> touristbottle.onBound())
                .setNegativeButton(R.string.hw_guest_bind_skip, (dialog, which) -> touristbottle.onSkipped())
                .setOnCancelListener(dialog -> touristbottle.onCancelled());
        if (cancelable) {
            builder.setNeutralButton(R.string.cancel, null);
        }
        fishermanpassioninvent = builder.show();
        if (cancelable) {
            fishermanpassioninvent.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new DismissPopupClickListener(this));
        }
    }
}
