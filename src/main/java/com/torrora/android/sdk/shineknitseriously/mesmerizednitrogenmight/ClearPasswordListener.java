/*
 * Click handler that empties the EmailForm password field. Any watchers attached to that field run
 * as a result.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;

/** 清除密码输入 */
public class ClearPasswordListener implements View.OnClickListener {
    public final EmailForm form;

    public ClearPasswordListener(EmailForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.passwordEdit.setText("");
    }
}
