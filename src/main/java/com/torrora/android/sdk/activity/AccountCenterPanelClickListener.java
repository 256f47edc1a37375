/*
 * Keeps a reference to the account center but ignores the click. Setting it on a view still makes
 * that view clickable, so taps stop there.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

public class AccountCenterPanelClickListener implements View.OnClickListener {
    public final HWAccountCenterActivity activity;

    public AccountCenterPanelClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty: a click on the attached view has no effect.
     */
    @Override
    public void onClick(View view) {
        // No action on click.
    }
}
