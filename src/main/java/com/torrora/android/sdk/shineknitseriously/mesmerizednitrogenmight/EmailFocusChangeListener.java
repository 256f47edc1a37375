/*
 * Used for both the email and password fields: when either gains focus, the saved-email popup is
 * dismissed if it exists and is showing. Losing focus is ignored.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;

public class EmailFocusChangeListener implements View.OnFocusChangeListener {
    public final EmailInputHelper helper;

    public EmailFocusChangeListener(EmailInputHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (this.helper.popupWindow != null && this.helper.popupWindow.isShowing()) {
                this.helper.popupWindow.dismiss();
            }
        }
    }
}
