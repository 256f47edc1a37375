/*
 * Click listener that empties the helper's password field, so any text watchers on that field see
 * an empty value.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;

/** 清除输入框内容 */
public class ClearInputListener implements View.OnClickListener {

    public final EmailInputHelper form;

    public ClearInputListener(EmailInputHelper form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.passwordEdit.setText("");
    }

}
