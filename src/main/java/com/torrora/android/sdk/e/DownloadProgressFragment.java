/*
 * Shows download progress. setProgress updates the bar and a percent label, the cancel button goes
 * to ExitDialogClickListener, and the listener comes from the host activity on attach.
 */
package com.torrora.android.sdk.e;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.shineknitseriously.ExitDialogClickListener;

/**
 * Download progress of the update; cancel asks first (ExitDialogClickListener).
 */
public class DownloadProgressFragment extends BaseFragment {
    /** The cancel confirmation, made on the first cancel. */
    public AlertDialog cancelDialog;
    public Listener listener;
    public ProgressBar progressBar;
    public TextView percentText;

    public interface Listener {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attach requires an HWLoginActivity host; any other context throws ClassCastException.
        // DownloadPageListener is an inner class, so the listener holds that activity.
        listener = ((HWLoginActivity) context).new DownloadPageListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qg_fragment_download, container, false);
        progressBar = view.findViewById(R.id.qg_progress_download);
        percentText = view.findViewById(R.id.qg_txt_download_percent);
        view.findViewById(R.id.qg_btn_download_cancel).setOnClickListener(new ExitDialogClickListener(this));
        return view;
    }

    /**
     * Valid only after onCreateView; before it the views are null and this throws
     * NullPointerException. For 42, the bar gets 42 and the label "42%"; the value is not clamped.
     */
    public void setProgress(int percent) {
        progressBar.setProgress(percent);
        percentText.setText(percent + "%");
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
