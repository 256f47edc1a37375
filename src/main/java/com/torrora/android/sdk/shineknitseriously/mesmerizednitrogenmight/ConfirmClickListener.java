/*
 * On click, calls getCode on the holder's codeForm and then dismisses the holder's dialog, in that
 * order.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;

/** 校验验证码并关闭弹框 */
public class ConfirmClickListener implements View.OnClickListener {

    public final CodeDialog holder;

    public ConfirmClickListener(CodeDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.codeForm.getCode();
        holder.dialog.dismiss();
    }

}
