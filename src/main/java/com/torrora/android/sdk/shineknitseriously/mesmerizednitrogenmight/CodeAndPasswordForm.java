/*
 * Binds a verification-code field, a password field, their clear and eye icons, a focus target and
 * a submit button, looked up either under a given root view or directly in the activity. Both
 * constructors look up the same ids, grey out submit, call setupListeners, and then switch the
 * password to plain-text display. The listeners watch the window's visible height to move focus
 * away from the fields when it grows. They enable submit only while both fields, and the email
 * field when present, hold at least 6 characters, and they toggle password masking. getCode and
 * getPassword validate on demand: on failure they show a message, mark the field's layout as an
 * error and return an empty string.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrora.android.sdk.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils;

public class CodeAndPasswordForm {

    public Activity activity;
    /**
     * rootView stays null when the activity constructor is used. The other views may be null if
     * the layout lacks their id, but codeEdit, passwordEdit, codeClearIcon, passwordEyeIcon and
     * focusView are used without checks, so they must exist.
     */
    public View rootView = null;
    public View decorView = null;
    public LinearLayout codeLayout = null;
    public EditText codeEdit = null;
    public ImageView codeClearIcon = null;
    public LinearLayout passwordLayout = null;
    public EditText passwordEdit = null;
    public ImageView passwordEyeIcon = null;
    public TextView focusView = null;
    public TextView submitView = null;
    /**
     * Optional: when emailEdit is null, the submit rule ignores email length and depends only on
     * the code and password fields.
     */
    public EditText emailEdit = null;

    public CodeAndPasswordForm(Activity activity, View root) {
        this.activity = activity;
        rootView = root;
        this.decorView = activity.getWindow().getDecorView();
        codeLayout = rootView.findViewById(R.id.ll_code);
        codeEdit = rootView.findViewById(R.id.et_code);
        codeClearIcon = rootView.findViewById(R.id.iv_code_clear);
        passwordLayout = rootView.findViewById(R.id.ll_password);
        passwordEdit = rootView.findViewById(R.id.et_password);
        passwordEdit.setTypeface(Typeface.DEFAULT);
        passwordEyeIcon = rootView.findViewById(R.id.iv_password_eye);
        focusView = rootView.findViewById(R.id.tv_focus);
        submitView = rootView.findViewById(R.id.tv_submit);
        // Submit starts greyed out and not clickable; only the code and password watchers ever
        // make it clickable again.
        if (submitView != null) {
            submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
            submitView.setClickable(false);
        }
        emailEdit = rootView.findViewById(R.id.et_email);
        // setupListeners dereferences the fields assigned above, so it must run after every
        // lookup.
        setupListeners();
        // This runs after setupListeners, so the password starts out shown. The eye listener
        // compares against this same HideReturns instance, so its first click switches the field
        // to masked.
        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /**
     * Same setup as the root-view constructor, but ids are searched in the activity's own content
     * and rootView stays null.
     */
    public CodeAndPasswordForm(Activity activity) {
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();
        codeLayout = activity.findViewById(R.id.ll_code);
        codeEdit = activity.findViewById(R.id.et_code);
        codeClearIcon = activity.findViewById(R.id.iv_code_clear);
        passwordLayout = activity.findViewById(R.id.ll_password);
        passwordEdit = activity.findViewById(R.id.et_password);
        passwordEdit.setTypeface(Typeface.DEFAULT);
        passwordEyeIcon = activity.findViewById(R.id.iv_password_eye);
        focusView = activity.findViewById(R.id.tv_focus);
        submitView = activity.findViewById(R.id.tv_submit);
        if (submitView != null) {
            submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
            submitView.setClickable(false);
        }
        emailEdit = activity.findViewById(R.id.et_email);
        setupListeners();
        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    public final void setupListeners() {
        // 添加键盘监听
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Reused on every layout callback. previousHeight is 0 until the first callback, which
            // only records a height and makes no comparison.
            private final Rect windowFrame = new Rect();
            private int previousHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(windowFrame);
                int height = windowFrame.height();
                if (previousHeight != 0) {
                    // Changes within 150 px do nothing. For example, a drop from 1800 to 1000
                    // takes this empty branch, while a rise from 1000 to 1800 (1000 + 150 < 1800)
                    // moves focus to focusView.
                    if (previousHeight > (height + 150)) {
                        // 键盘打开，可见高度减少超过150px
                    } else if ((previousHeight + 150) < height) {
                        // 键盘收起，焦点移到 focusView
                        focusView.setFocusable(true);
                        focusView.setFocusableInTouchMode(true);
                        focusView.requestFocus();
                        focusView.requestFocusFromTouch();
                    }
                }
                // Stored on every callback, so each comparison is against the previous layout only
                // and not the first one.
                previousHeight = height;
            }
        });
        // One shared instance serves both fields, and its callback has an empty body.
        NoopFocusChangeListener noopFocusChangeListener = new NoopFocusChangeListener();
        codeEdit.setOnFocusChangeListener(noopFocusChangeListener);
        passwordEdit.setOnFocusChangeListener(noopFocusChangeListener);
        // 密码最多20个字符
        passwordEdit.setFilters(new InputFilter[]{new CharacterFilter(), new InputFilter.LengthFilter(20)});
        codeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon shows only while the field has text. Reading codeEdit gives the same
                // content as s, because this watcher is attached to codeEdit.
                if (!"".equals(codeEdit.getText().toString())) {
                    codeClearIcon.setVisibility(View.VISIBLE);
                } else {
                    codeClearIcon.setVisibility(View.GONE);
                }
                if (submitView != null) {
                    // On code edits, both fields need at least 6 characters, as on password
                    // edits. For example, code "1234" with password "abcdef" keeps submit disabled.
                    if (passwordEdit.getText().length() >= 6 && s.length() >= 6) {
                        submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
                        submitView.setClickable(true);
                        // The email check runs after enabling and can disable submit again. For
                        // example, code "123456" and password "abcdef" with email "a@b" (3
                        // characters) leave submit disabled.
                        if (emailEdit != null && emailEdit.getText().length() < 6) {
                            submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                            submitView.setClickable(false);
                        }
                    } else {
                        submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                        submitView.setClickable(false);
                    }
                }
            }
        });
        // Clearing the text fires the code watcher above, which hides this icon and disables
        // submit.
        codeClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeEdit.setText("");
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(passwordEdit.getText().toString())) {
                    passwordEyeIcon.setVisibility(View.VISIBLE);
                } else {
                    passwordEyeIcon.setVisibility(View.GONE);
                }


                if (submitView != null) {
                    // Mirrors the code watcher with the roles swapped: s is the password here, and
                    // codeEdit supplies the other length.
                    if (codeEdit.getText().length() >= 6 && s.length() >= 6) {
                        submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
                        submitView.setClickable(true);
                        if (emailEdit != null && emailEdit.getText().length() < 6) {
                            submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                            submitView.setClickable(false);
                        }
                    } else {
                        submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                        submitView.setClickable(false);
                    }
                }
            }
        });
        passwordEyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by identity with the shared HideReturns instance, so any other
                // transformation method counts as masked. A masked field becomes shown with the
                // open-eye icon, and a shown field becomes masked with the closed-eye icon.
                if (passwordEdit.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Places the cursor after the last character once the display mode has
                    // changed.
                    passwordEdit.setSelection(passwordEdit.getText().length());
                    passwordEyeIcon.setBackgroundResource(R.drawable.hw_eye_open);
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEdit.setSelection(passwordEdit.getText().length());
                    passwordEyeIcon.setBackgroundResource(R.drawable.hw_eye_close);
                }
            }
        });
    }

    /**
     * 校验密码合法性
     * @return 合法时返回密码，否则返回空字符串
     */
    public String getPassword() {
        String password = passwordEdit.getText().toString();
        boolean isPasswordValid = CommonUtils.isPasswordValid(password);
        // Empty input and other invalid input get different messages.
        if (!isPasswordValid) {
            if (TextUtils.isEmpty(password)) {
                String errorNotice = getString(R.string.hw_error_password_empty);
                CommonUtils.showMessage(activity, errorNotice);
            } else {
                String errorNotice = getString(R.string.hw_error_password_invalid);
                CommonUtils.showMessage(activity, errorNotice);
            }
            // The layout background is set on both paths, so a later valid call removes an earlier
            // error mark.
            passwordLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
        } else {
            passwordLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
        }
        // Callers must treat an empty return as failure, since invalid input never returns its
        // text.
        return isPasswordValid ? passwordEdit.getText().toString() : "";
    }

    public final String getString(int id) {
        return activity.getResources().getString(id);
    }

    /**
     * 校验验证码合法性（6位数字）
     * @return 合法时返回验证码，否则返回空字符串
     */
    public String getCode() {
        String code = codeEdit.getText().toString();
        // With matches(), the whole text must be exactly six digits 0-9. For example, "123456"
        // passes, while "12345", "1234567" and "12a456" fail.
        Matcher matcher = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])").matcher(code);
        boolean isCodeValid = matcher.matches();
        if (!isCodeValid) {
            if (TextUtils.isEmpty(code)) {
                String errorNotice = getString(R.string.hw_error_code_empty);
                CommonUtils.showMessage(activity, errorNotice);
            } else {
                String errorNotice = getString(R.string.hw_error_code_invalid);
                CommonUtils.showMessage(activity, errorNotice);
            }
            // As in getPassword, the error or normal background is set on every call, so the mark
            // tracks the latest check.
            codeLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
        } else {
            codeLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
        }
        return isCodeValid ? codeEdit.getText().toString() : "";
    }
}
