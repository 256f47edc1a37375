/*
 * Binds an email and password form found under a given root view and wires all its behaviour in
 * one constructor pass. It looks up each view by id, greys the sign-up view, and registers a
 * window layout listener with decorView and focusView. It then limits both fields with a character
 * filter and a length cap, and attaches watchers and click listeners. Most of those listeners
 * receive this form itself and read its public fields later, so the form serves as state shared
 * among them.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrora.android.sdk.R;

/**
 * 邮箱+密码表单
 */
public class EmailForm {

    public Activity activity;
    public View rootView = null;
    public View decorView = null;
    public LinearLayout emailLayout = null;
    public EditText emailEdit = null;
    public ImageView emailClearIcon = null;
    public LinearLayout passwordLayout = null;
    public EditText passwordEdit = null;
    public ImageView passwordEyeIcon = null;
    public ImageView passwordClearIcon = null;
    public EditText codeEdit = null;
    public TextView focusView = null;
    public TextView signUpView = null;

    public EmailForm(Activity activity, View root) {
        this.activity = activity;
        rootView = root;
        this.decorView = activity.getWindow().getDecorView();
        emailLayout = rootView.findViewById(R.id.ll_email);
        emailEdit = rootView.findViewById(R.id.et_email);
        emailClearIcon = rootView.findViewById(R.id.iv_email_clear);
        passwordLayout = rootView.findViewById(R.id.ll_password);
        passwordEdit = rootView.findViewById(R.id.et_password);
        passwordEdit.setTypeface(Typeface.DEFAULT);
        passwordEyeIcon = rootView.findViewById(R.id.iv_password_eye);
        passwordClearIcon = rootView.findViewById(R.id.iv_password_clear);
        codeEdit = rootView.findViewById(R.id.et_code);
        focusView = rootView.findViewById(R.id.tv_focus);
        signUpView = rootView.findViewById(R.id.tv_signUp);
        // signUpView may be absent from the layout. Here it only gets the greyed background, and
        // EmailTextWatcher also checks it for null.
        if (signUpView != null) {
            signUpView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
        }
        // 添加键盘监听
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutFocusListener(decorView, focusView));
        // 密码最多20个字符
        passwordEdit.setFilters(new InputFilter[]{new CharacterFilter(), new InputFilter.LengthFilter(20)});
        // Filters apply in array order, so CharacterFilter sees the input before the 50-character
        // cap applies.
        emailEdit.setFilters(new InputFilter[]{new CharacterFilter(), new InputFilter.LengthFilter(50)});
        // These listeners take this form, so every lookup above must finish first. The icons used
        // here have no null check and must exist in the layout.
        emailEdit.addTextChangedListener(new EmailTextWatcher(this));
        emailClearIcon.setOnClickListener(new ClearEmailListener(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        passwordEyeIcon.setOnClickListener(new PasswordVisibilityListener(passwordEdit, passwordEyeIcon));
        passwordClearIcon.setOnClickListener(new ClearPasswordListener(this));
    }

    public final String getString(int id) {
        return activity.getResources().getString(id);
    }
}
