/*
 * Click listener that empties the helper's email field, so any text watchers attached to that
 * field then run with the empty text.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;

/** 清除账户输入 */
public class ClearAccountListener implements View.OnClickListener {

    public final EmailInputHelper form;

    public ClearAccountListener(EmailInputHelper form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.emailEdit.setText("");
    }

}
