/*
 * A delayed task guards the auto-login. onCreateView posts autoLogin on a main-looper handler, and
 * both ways out remove it before it can run.
 */
package com.torrora.android.sdk.e;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.shineknitseriously.AutoLoginRunnable;

/**
 * Auto-login delay: names the saved account ("info") for two seconds, then the listener signs it
 * in (AutoLoginRunnable). "Switch account" or Back stops it and leaves the login panel.
 */
public class AutoLoginDialogFragment extends DialogFragment {

    public Listener listener;
    /**
     * Bound to the main looper, so autoLogin runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance per fragment, so removeCallbacks removes exactly the task that was posted.
     */
    public final Runnable autoLogin = new AutoLoginRunnable(this);

    public interface Listener {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.QGTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hw_dialog_auto_login, container, false);
        ((TextView) view.findViewById(R.id.tv_userName)).setText(getArguments().getString("info"));
        view.findViewById(R.id.tv_switch_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the task first keeps the login from firing after the dialog is gone;
                // dismissAllowingStateLoss also works once state has been saved.
                handler.removeCallbacks(autoLogin);
                dismissAllowingStateLoss();
            }
        });
        // Posted each time the view is created, so a recreated view schedules the task again.
        handler.postDelayed(autoLogin, 2000);
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handler.removeCallbacks(autoLogin);
        super.onCancel(dialog);
    }
}
