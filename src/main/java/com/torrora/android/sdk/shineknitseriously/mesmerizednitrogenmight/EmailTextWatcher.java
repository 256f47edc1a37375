/*
 * Updates the EmailForm after each email edit: it shows the clear icon only for non-empty text and
 * picks the sign-up background from the lengths of both fields.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

public class EmailTextWatcher implements TextWatcher {

    public final EmailForm form;

    public EmailTextWatcher(EmailForm form) {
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
        if (!"".equals(form.emailEdit.getText().toString())) {// 邮箱不为空，显示清除输入区域
            form.emailClearIcon.setVisibility(View.VISIBLE);
        } else {// 邮箱为空，隐藏清除输入区域
            form.emailClearIcon.setVisibility(View.GONE);
        }
        if (form.signUpView != null) {
            // 邮箱与密码均不少于6个字符时启用注册按钮
            if (form.passwordEdit.getText().length() >= 6 && s.length() >= 6) {
                form.signUpView.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
            } else {
                form.signUpView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
            }
        }

    }

}
