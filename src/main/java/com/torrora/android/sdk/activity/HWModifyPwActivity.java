/*
 * Screen for changing the account password. The two EditText fields feed the watchers, and each
 * watcher reads the other field through the public fields here to switch the submit button on and
 * off. The submit, eye and exit listeners also get this activity. The CompletionPresenter made in
 * createPresenter reports back through onComplete or onError, and both close the loading dialog
 * first.
 */
package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.hobnailedcentury.CompletionPresenter;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.varymetrified.Tagged;

/**
 * 功能: 修改密码界面
 * The old and the new password, each with its eye; the submit is enabled only while both are
 * valid passwords, and the server's answer is shown.
 */
public class HWModifyPwActivity extends MvpBaseActivity<CompletionPresenter> implements CompletionPresenter.Callback {
    /** The new password. */
    public EditText newPasswordEdit;
    /** The old password. */
    public EditText oldPasswordEdit;
    /** The submit button. */
    public View submitButton;
    /** The eye of the old password. */
    public ImageView oldPasswordEyeIcon;
    /** The eye of the new password. */
    public ImageView eyeIcon;

    @Override
    public Tagged createPresenter() {
        // The presenter is built with this activity as its Callback, which is how onComplete and
        // onError below get called.
        return new CompletionPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_modify_pw);
        // The fields are looked up before any listener is attached, because the watchers and click
        // listeners read them through this activity.
        newPasswordEdit = findViewById(R.id.hw_et_new_password);
        oldPasswordEdit = findViewById(R.id.hw_et_old_password);
        submitButton = findViewById(R.id.tv_submit);
        oldPasswordEyeIcon = findViewById(R.id.hw_iv_old_password_eye);
        eyeIcon = findViewById(R.id.hw_iv_new_password_eye);
        findViewById(R.id.fl_exit).setOnClickListener(new ModifyPasswordCancelListener(this));
        oldPasswordEyeIcon.setOnClickListener(new PasswordVisibilityToggleListener(this));
        eyeIcon.setOnClickListener(new PasswordVisibilityClickListener(this));
        newPasswordEdit.addTextChangedListener(new NewPasswordWatcher(this));
        oldPasswordEdit.addTextChangedListener(new OldPasswordWatcher(this));
        // Setting the listener makes the button clickable, so it is disabled after, until both
        // fields are valid.
        submitButton.setOnClickListener(new ModifyPasswordClickListener(this));
        submitButton.setClickable(false);
        submitButton.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
    }

    @Override
    public void onComplete() {
        // Success shows the fixed success text and closes the screen, so the user goes back to
        // whatever opened it.
        dismissLoadingDialog();
        showToast(getString(R.string.hw_changePassword_success));
        finish();
    }

    @Override
    public void onError(String error) {
        dismissLoadingDialog();
        // HWAccountCenterActivity.errorText turns the error string into display text, and the
        // screen stays open so the user can change the input and submit again.
        showToast(HWAccountCenterActivity.errorText(error));
    }
}
