/*
 * Shows a small dialog with a short text that closes itself about 1.6 seconds after show(). show()
 * starts a daemon Timer whose task posts a message to a main-thread Handler every 200 ms after a 1
 * s delay, and the Handler counts secondsLeft down and dismisses once it has reached -1.
 * onCreateView sets the content straight onto the dialog, and onDismiss stops the timer and
 * notifies the optional DismissListener.
 */
package com.torrora.android.sdk.e;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torrora.android.sdk.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownDialogFragment extends DialogFragment {

    public Timer countdownTimer;
    /**
     * Counts ticks, not seconds: each 200 ms tick lowers it by one, so from 2 the ticks at 1.0,
     * 1.2 and 1.4 s bring it to -1 and the 1.6 s tick dismisses.
     */
    public int secondsLeft = 2;
    public float density;

    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (secondsLeft == -1) {
                try {
                    // dismiss() throws IllegalStateException once the host's state is saved, so
                    // dismissAllowingStateLoss still closes the dialog in that case.
                    dismiss();
                } catch (IllegalStateException e) {
                    dismissAllowingStateLoss();
                }
            } else {
                secondsLeft--;
            }
        }
    };
    @Nullable
    public DismissListener dismissListener = null;

    public String dialogText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        // The text comes from the show() tag, kept as the fragment's tag when the system re-creates
        // the dialog. A text of 15 or more characters shows its first 15 plus "...", so a
        // 20-character tag shows 15 characters and the dots.
        if (dialogText == null) dialogText = getTag();
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.qg_view_modify_success, container, false);

        ((TextView) view.findViewById(R.id.qg_txt_dialog_commit)).setText(dialogText.length() >= 15 ? dialogText.substring(0, 15) + "..." : dialogText);

        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        // Sizes are in dp scaled by density: at density 2.0 the window is 400x120 pixels.
        attributes.width = (int) (200 * density);
        attributes.height = (int) (60 * density);
        attributes.type = WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG;
        attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        getDialog().setContentView(view, attributes);
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.hw_dialog_bg));
        // Back presses are consumed, so back cannot close the dialog before the countdown does.
        getDialog().setOnKeyListener(new BackKeyListener());

        // No fragment view is returned, because the content was already set on the dialog above.
        return null;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling here stops the ticks, whether the countdown or some other call closed the
        // dialog.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (dismissListener == null) return;
        dismissListener.onDismissed();
    }


    public void show(FragmentManager manager, String tag) {
        // Stored before super.show, so onCreateView uses this value rather than falling back to
        // the tag.
        dialogText = tag;
        super.show(manager, tag);
        secondsLeft = 2;

        // A repeated show() replaces any running timer, so only one timer counts down from the
        // reset value.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        countdownTimer = new Timer(true);
        TimerTask task = new TimerTask() {
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };

        countdownTimer.scheduleAtFixedRate(task, 1000, 200);
    }

    public interface DismissListener {
        void onDismissed();
    }

}
