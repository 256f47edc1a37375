/*
 * Tapping the email field hides the helper's saved-email popup if it is currently showing. Nothing
 * happens if the popup was never created.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;

public class EmailEditClickListener implements View.OnClickListener {
    public final EmailInputHelper helper;

    public EmailEditClickListener(EmailInputHelper helper) {
        this.helper = helper;
    }

    public void onClick(View v) {
        if (this.helper.popupWindow != null && this.helper.popupWindow.isShowing()) {
            this.helper.popupWindow.dismiss();
        }
    }
}
