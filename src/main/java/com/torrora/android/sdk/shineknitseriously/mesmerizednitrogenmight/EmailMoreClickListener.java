/*
 * Toggles the saved-email dropdown under an EmailInputHelper's email field. A click either
 * dismisses a showing popup or builds a fresh one from helper.emailHistory, so the rows always
 * match the current history. The new popup replaces helper.popupWindow. Each row gets listeners
 * that receive the helper, the text view and, for removal, the row and the list.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrora.android.sdk.R;

/**
 * The "more" button beside the email field: opens (or closes) a list of the saved emails under it,
 * one row per email, each row as high as the email field.
 */
public class EmailMoreClickListener implements View.OnClickListener {
    public final EmailInputHelper helper;

    public EmailMoreClickListener(EmailInputHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        if (helper.popupWindow != null && helper.popupWindow.isShowing()) {
            helper.popupWindow.dismiss();
            return;
        }
        LinearLayout list = new LinearLayout(helper.activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
        // The height is read at click time, so the field must already be laid out. A height of 0
        // would leave both the rows and the popup with no height.
        int rowHeight = helper.emailLayout.getHeight();
        for (String email : helper.emailHistory) {
            View row = LayoutInflater.from(helper.activity).inflate(R.layout.hw_item_email_history, list, false);
            TextView emailText = row.findViewById(R.id.tv_email_item);
            emailText.setText(email);
            emailText.setOnClickListener(new EmailSuggestionClickListener(helper, emailText));
            row.findViewById(R.id.iv_email_delete).setOnClickListener(new EmailItemRemoveListener(helper, emailText, row, list));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        // The popup height is rowHeight times the number of emails. Three emails under a 120 px
        // field give 360 px; an empty history gives 0.
        helper.popupWindow = new PopupWindow(list, helper.emailLayout.getWidth(), rowHeight * helper.emailHistory.size());
        helper.popupWindow.setOutsideTouchable(true);
        helper.popupWindow.showAsDropDown(helper.emailLayout);
    }
}
