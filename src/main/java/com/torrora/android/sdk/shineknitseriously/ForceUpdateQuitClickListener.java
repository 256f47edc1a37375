/*
 * Ends the whole app process at once with Process.killProcess on its own pid, with no activity
 * finishing or cleanup first.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.os.Process;
import android.view.View;

/**
 * "Later" on an update that can't be put off: the game can't go on, so the app quits, as
 * ExitDialogClickListener does for a cancelled forced update.
 */
public class ForceUpdateQuitClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Process.killProcess(Process.myPid());
    }
}
