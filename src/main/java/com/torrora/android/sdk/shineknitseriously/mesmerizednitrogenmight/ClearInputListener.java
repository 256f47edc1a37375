package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;

/** 清除输入框内容 */
public class ClearInputListener implements View.OnClickListener {

    public final SignUpForm form;

    public ClearInputListener(SignUpForm form) {
        this.form = form;
    }

    /**
     * Empties the form's input field, which fires any text watchers on it.
     */
    @Override
    public void onClick(View v) {
        form.inputEdit.setText("");
    }

}
