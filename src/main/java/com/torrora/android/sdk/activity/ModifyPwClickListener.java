/*
 * Click handler that opens HWModifyPwActivity over the account center. It passes no extras, and
 * the account center stays open underneath.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.view.View;

public class ModifyPwClickListener implements View.OnClickListener {
    public final HWAccountCenterActivity activity;

    public ModifyPwClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, HWModifyPwActivity.class);
        activity.startActivity(intent);
    }
}
