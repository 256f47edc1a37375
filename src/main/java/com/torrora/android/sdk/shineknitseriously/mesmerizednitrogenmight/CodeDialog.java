/*
 * Holder that pairs a Dialog with its CodeAndPasswordForm. Both fields start null until assigned.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.app.Dialog;

/**
 * 验证码弹框: a dialog with a code form; ConfirmClickListener checks the code and closes it.
 */
public class CodeDialog {
    public CodeAndPasswordForm codeForm;
    public Dialog dialog;
}
