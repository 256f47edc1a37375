package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Watches the EmailInputHelper email field. It toggles the clear area and hint, and can enable the
 * submit button.
 */
public class AccountTextWatcher implements TextWatcher {

    public final EmailInputHelper form;

    public AccountTextWatcher(EmailInputHelper form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!"".equals(form.emailEdit.getText().toString())) {// 账号不为空，显示清除输入区域
            form.emailClearIcon.setVisibility(View.VISIBLE);
            // 输入内容不为空时，提示信息恢复默认状态
            if (form.emailTipsText != null && form.emailAlertIcon != null) {
                // Restores the default hint colour and email hint text, whatever was shown before.
                form.emailTipsText.setVisibility(View.VISIBLE);
                form.emailAlertIcon.setVisibility(View.GONE);
                form.emailTipsText.setTextColor(form.activity.getResources().getColor(R.color.hw_inputBox_hint_textColor));
                form.emailTipsText.setText(form.activity.getResources().getString(R.string.hw_inputBox_email_hint));
            }
        } else {// 账号为空，隐藏清除输入区域
            form.emailClearIcon.setVisibility(View.GONE);
            if (form.emailTipsText != null && form.emailAlertIcon != null) {
                form.emailAlertIcon.setVisibility(View.GONE);
                form.emailTipsText.setVisibility(View.GONE);
                form.emailTipsText.setTextColor(form.activity.getResources().getColor(R.color.hw_inputBox_hint_textColor));
                form.emailTipsText.setText(form.activity.getResources().getString(R.string.hw_inputBox_email_hint));
            }
        }
        // 两个输入框均不少于6个字符时启用按钮
        if (form.loginText != null && form.passwordEdit.getText().length() >= 6 && s.length() >= 6) {
            // Runs only when both passwordEdit and the account text have at least 6 characters. This
            // only enables the button; shorter input later leaves it as it was.
            form.loginText.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
            form.loginText.setClickable(true);
        }
    }

}
