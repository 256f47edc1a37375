/*
 * Binds the email field of a page and validates it. The constructor finds the layout, field and
 * clear icon under rootView and hooks a LayoutFocusListener to the window's decor view. It also
 * limits input and ties the clear icon to whether the field has text. getText() is the read path:
 * it checks the email, sets the error or normal background, and returns the email or "".
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torrora.android.sdk.R;

import rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils;

/**
 * 邮箱表单: the email field of the send-code pages, with its clear icon.
 */
public class EmailOnlyForm {
    public Activity activity;
    public LinearLayout emailLayout;
    public EditText emailEdit;
    public ImageView emailClearIcon;

    public EmailOnlyForm(Activity activity, View rootView) {
        this.activity = activity;
        emailLayout = rootView.findViewById(R.id.ll_email);
        emailEdit = rootView.findViewById(R.id.et_email);
        emailClearIcon = rootView.findViewById(R.id.iv_email_clear);
        View decorView = activity.getWindow().getDecorView();
        // 添加键盘监听
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutFocusListener(decorView, rootView.findViewById(R.id.tv_focus)));
        // Filters run in array order. CharacterFilter strips disallowed characters first, then
        // LengthFilter caps what is left at 50.
        emailEdit.setFilters(new InputFilter[]{new CharacterFilter(), new InputFilter.LengthFilter(50)});
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText("") from the clear icon, which hides
                // the icon again.
                emailClearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        emailClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailEdit.setText("");
            }
        });
    }

    /**
     * 校验邮箱合法性
     * @return 合法时返回邮箱，否则提示错误并返回空字符串
     */
    public String getText() {
        String email = emailEdit.getText().toString();
        boolean isEmailValid = CommonUtils.isEmailValid(email);
        if (!isEmailValid) {
            int errorNotice = TextUtils.isEmpty(email) ? R.string.hw_error_email_empty : R.string.hw_error_email_invalid;
            CommonUtils.showMessage(activity, activity.getString(errorNotice));
            emailLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
        } else {
            // A valid result resets the error background left by an earlier failed check.
            emailLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
        }
        // Callers must treat "" as failure. The message has already been shown here, so they need
        // not show another.
        return isEmailValid ? email : "";
    }
}
