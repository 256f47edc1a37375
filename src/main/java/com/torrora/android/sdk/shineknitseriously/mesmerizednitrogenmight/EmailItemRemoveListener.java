/*
 * Deletes one saved email when its row's control is clicked. The email is removed from the popup,
 * from the persistent account store and from the helper's history. The email field is cleared if
 * it held that address, and the store's current account and login type are reset if they matched.
 * After saving the store, the popup either closes when no rows remain or is resized to the
 * remaining entries.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmailItemRemoveListener implements View.OnClickListener {
    public final EmailInputHelper helper;
    public final View itemView;
    public final LinearLayout itemContainer;
    public final TextView itemText;

    public EmailItemRemoveListener(EmailInputHelper helper, TextView itemText, View itemView, LinearLayout itemContainer) {
        this.helper = helper;
        this.itemText = itemText;
        this.itemView = itemView;
        this.itemContainer = itemContainer;
    }

    public void onClick(View v) {
        com.torrora.android.sdk.store.AccountStore accountStore = com.torrora.android.sdk.store.AccountStore.Holder.INSTANCE;
        String email = this.itemText.getText().toString();
        // Exact string comparison: the field is cleared only when its text matches the row text
        // exactly.
        if (this.helper.emailEdit.getText().toString().equals(email)) {
            this.helper.emailEdit.setText("");
        }
        this.itemView.setVisibility(View.GONE);
        this.itemContainer.removeView(this.itemView);
        if (email.equals(accountStore.getCache().getCurrent())) {
            accountStore.getCache().current = null;
            accountStore.getCache().loginType = 0;
        }
        accountStore.getCache().accounts.remove(email);
        // The save happens after both the current-account reset and the list removal, so a single
        // save persists both changes.
        accountStore.save();
        this.helper.emailHistory.remove(email);
        // Removing the last row hides the more icon, closes the popup and empties the history. For
        // example, deleting one of three rows leaves two children, so the popup is resized
        // instead.
        if (this.itemContainer.getChildCount() == 0) {
            this.helper.emailMoreIcon.setVisibility(View.GONE);
            this.helper.popupWindow.dismiss();
            this.helper.emailHistory.clear();
            return;
        }
        this.itemContainer.invalidate();
        // The new height is the email row's height times the remaining history size. For example,
        // two entries and a 120px email row give a 240px popup.
        this.helper.popupWindow.update(this.helper.emailLayout.getWidth(), this.helper.emailLayout.getHeight() * this.helper.emailHistory.size());
    }
}
