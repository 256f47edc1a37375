/*
 * Runs after each change to an EmailInputHelper login password field and updates the views around
 * it. The icons follow whether the field is empty. The tip views, only when both exist, return to
 * the default hint. The login button, when present, is enabled once both fields reach six
 * characters.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Watches the EmailInputHelper password field: the eye and clear icons, the password hint, and the
 * login button once both fields are long enough (the counterpart of AccountTextWatcher).
 */
public class LoginPasswordTextWatcher implements TextWatcher {
    public final EmailInputHelper form;

    public LoginPasswordTextWatcher(EmailInputHelper form) {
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
        int visibility = s.length() > 0 ? View.VISIBLE : View.GONE;
        form.passwordEyeIcon.setVisibility(visibility);
        form.passwordClearIcon.setVisibility(visibility);
        // 输入内容变化时，密码提示恢复默认状态
        if (form.passwordTipsText != null && form.passwordAlertIcon != null) {
            form.passwordAlertIcon.setVisibility(View.GONE);
            form.passwordTipsText.setVisibility(visibility);
            form.passwordTipsText.setTextColor(form.activity.getResources().getColor(R.color.hw_inputBox_hint_textColor));
            form.passwordTipsText.setText(form.activity.getResources().getString(R.string.hw_inputBox_password_hint));
        }
        // 两个输入框均不少于6个字符时启用按钮
        if (form.loginText != null && form.emailEdit.getText().length() >= 6 && s.length() >= 6) {
            form.loginText.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
            form.loginText.setClickable(true);
        }
    }
}
