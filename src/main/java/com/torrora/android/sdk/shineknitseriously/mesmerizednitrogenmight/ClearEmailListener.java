/*
 * Click handler that empties the email field of the given EmailForm. Any text watchers on that
 * field run as a result.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;

/** 清除邮箱输入 */
public class ClearEmailListener implements View.OnClickListener {
    public final EmailForm form;

    public ClearEmailListener(EmailForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.emailEdit.setText("");
    }
}
