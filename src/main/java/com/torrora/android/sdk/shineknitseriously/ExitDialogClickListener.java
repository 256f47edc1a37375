/*
 * Shows a confirmation dialog when the fragment's view is tapped. The dialog is built once and
 * cached on the fragment's cancelDialog field. Confirming reaches the login activity through the
 * fragment's listener and may mark that activity's download task as cancelled. It then either ends
 * the whole process or finishes only that activity, depending on the forced-version flag in the
 * shared config.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.DownloadProgressFragment;

public class ExitDialogClickListener implements View.OnClickListener {
    public final DownloadProgressFragment page;

    public ExitDialogClickListener(DownloadProgressFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built only on the first tap, and later taps show the same instance stored
        // on the fragment. Its title and buttons therefore never change after the first tap.
        if (this.page.cancelDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.page.getActivity());
            builder.setTitle(R.string.qg_update_cancel_dia_title);
            builder.setPositiveButton(R.string.hw_gp_dialog_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // This cast requires the page's listener to be an
                    // HWLoginActivity.DownloadPageListener; any other type throws ClassCastException.
                    HWLoginActivity activity = ((HWLoginActivity.DownloadPageListener) ExitDialogClickListener.this.page.listener).outer;
                    HWLoginActivity.DownloadTask loginTask = activity.downloadTask;
                    if (loginTask != null) {
                        int state = loginTask.state;
                        // The task's cancelled flag is set only when its state is 3 (connecting) or
                        // 5 (downloading). In other states the task is left as it is.
                        if (state == 5 || state == 3) {
                            loginTask.cancelled = true;
                        }
                    }
                    // When the config's version.force is true, the app's own process is killed.
                    // Otherwise only the login activity is finished.
                    if (com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.initConfig.version.force) {
                        Process.killProcess(Process.myPid());
                    } else {
                        activity.finish();
                    }
                }
            });
            // Passing a null listener makes the negative button simply dismiss the dialog.
            builder.setNegativeButton(R.string.hw_gp_dialog_cancel, null);
            this.page.cancelDialog = builder.create();
        }
        this.page.cancelDialog.show();
    }
}
