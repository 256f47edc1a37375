/*
 * Click handler for a GuestBindDialog's close control. It reads the dialog's listener and dialog
 * fields at click time, not at construction, so values assigned to them later are used.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;

/**
 * Closes the GuestBindDialog. listener.onCancelled() always runs before the dismiss.
 */
public class DismissPopupClickListener implements View.OnClickListener {
    public final GuestBindDialog popup;

    public DismissPopupClickListener(GuestBindDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.listener.onCancelled();
        this.popup.dialog.dismiss();
    }
}
