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
    public EditText lorberex;
    /** The old password. */
    public EditText accordinglypatch;
    /** The submit button. */
    public View learningveil;
    /** The eye of the old password. */
    public ImageView appearancepossessblue;
    /** The eye of the new password. */
    public ImageView eyeIcon;

    @Override
    public Tagged createPresenter() {
        return new CompletionPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_modify_pw);
        lorberex = findViewById(R.id.hw_et_new_password);
        accordinglypatch = findViewById(R.id.hw_et_old_password);
        learningveil = findViewById(R.id.tv_submit);
        appearancepossessblue = findViewById(R.id.hw_iv_old_password_eye);
        eyeIcon = findViewById(R.id.hw_iv_new_password_eye);
        findViewById(R.id.fl_exit).setOnClickListener(new ModifyPasswordCancelListener(this));
        appearancepossessblue.setOnClickListener(new PasswordVisibilityToggleListener(this));
        eyeIcon.setOnClickListener(new PasswordVisibilityClickListener(this));
        lorberex.addTextChangedListener(new NewPasswordWatcher(this));
        accordinglypatch.addTextChangedListener(new OldPasswordWatcher(this));
        // Setting the listener makes the button clickable, so it is disabled after, until both
        // fields are valid.
        learningveil.setOnClickListener(new ModifyPasswordClickListener(this));
        learningveil.setClickable(false);
        learningveil.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
    }

    @Override
    public void onComplete() {
        rewaxbelievearound();
        showToast(getString(R.string.hw_changePassword_success));
        finish();
    }

    @Override
    public void onError(String str) {
        rewaxbelievearound();
        showToast(HWAccountCenterActivity.errorText(str));
    }
}
