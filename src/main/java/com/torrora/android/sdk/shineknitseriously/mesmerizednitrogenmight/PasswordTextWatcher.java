/*
 * Runs after each change to the EmailForm password field. Besides the icon visibility, it
 * recomputes the sign-up background from both field lengths, so the background switches either way
 * as text grows or shrinks.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Watches the EmailForm password field. It toggles the eye and clear icons and the sign-up button
 * background.
 */
public class PasswordTextWatcher implements TextWatcher {
    public final EmailForm form;

    public PasswordTextWatcher(EmailForm form) {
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
        if (form.signUpView != null) {
            // 邮箱与密码均不少于6个字符时启用注册按钮
            if (form.emailEdit.getText().length() >= 6 && s.length() >= 6) {
                form.signUpView.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
            } else {
                form.signUpView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
            }
        }
    }
}
