/*
 * Picking an address from the saved-email popup closes the popup and resets the email hint area to
 * its normal colour and text. It then puts the chosen address into the email field.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;
import android.widget.TextView;

import com.torrora.android.sdk.R;

public class EmailSuggestionClickListener implements View.OnClickListener {
    public final EmailInputHelper helper;
    public final TextView itemText;

    public EmailSuggestionClickListener(EmailInputHelper helper, TextView itemText) {
        this.helper = helper;
        this.itemText = itemText;
    }

    public void onClick(View v) {
        this.helper.popupWindow.dismiss();
        // The hint reset is skipped if either view is missing, but the field is still filled.
        if (!(this.helper.emailAlertIcon == null || this.helper.emailTipsText == null)) {
            this.helper.emailAlertIcon.setVisibility(View.GONE);
            this.helper.emailTipsText.setTextColor(this.helper.activity.getResources().getColor(R.color.hw_inputBox_hint_textColor));
            this.helper.emailTipsText.setText(this.helper.activity.getResources().getString(R.string.hw_inputBox_email_hint));
        }
        // Setting the text fires the email field's text watchers, which happens after the popup is
        // closed and the hint is reset.
        this.helper.emailEdit.setText(this.itemText.getText().toString());
    }
}
