package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Watches a SignUpForm account field. It toggles the clear area and hint, and can enable the
 * submit button.
 */
public class AccountTextWatcher implements TextWatcher {

    public final SignUpForm form;

    public AccountTextWatcher(SignUpForm form) {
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
        if (!"".equals(form.accountEdit.getText().toString())) {// 账号不为空，显示清除输入区域
            form.contentView.setVisibility(View.VISIBLE);
            // 输入内容不为空时，提示信息恢复默认状态
            if (form.hintText != null && form.hintIcon != null) {
                // Restores the default hint colour and email hint text, whatever was shown before.
                form.hintText.setVisibility(View.VISIBLE);
                form.hintIcon.setVisibility(View.GONE);
                form.hintText.setTextColor(form.activity.getResources().getColor(R.color.hw_inputBox_hint_textColor));
                form.hintText.setText(form.activity.getResources().getString(R.string.hw_inputBox_email_hint));
            }
        } else {// 账号为空，隐藏清除输入区域
            form.contentView.setVisibility(View.GONE);
            if (form.hintText != null && form.hintIcon != null) {
                form.hintIcon.setVisibility(View.GONE);
                form.hintText.setVisibility(View.GONE);
                form.hintText.setTextColor(form.activity.getResources().getColor(R.color.hw_inputBox_hint_textColor));
                form.hintText.setText(form.activity.getResources().getString(R.string.hw_inputBox_email_hint));
            }
        }
        // 两个输入框均不少于6个字符时启用按钮
        if (form.submitButton != null && form.inputEdit.getText().length() >= 6 && s.length() >= 6) {
            // Runs only when both inputEdit and the account text have at least 6 characters. This
            // only enables the button; shorter input later leaves it as it was.
            form.submitButton.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
            form.submitButton.setClickable(true);
        }
    }

}
