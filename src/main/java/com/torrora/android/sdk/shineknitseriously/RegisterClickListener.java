/*
 * When the agree box is checked, validates the register form. If both the password and the email
 * pass, it posts an auto-registration to /v1/user/registerUser, using the email as username and
 * the hashed password, plus an optional verification code and pre-register flag. Each field is
 * checked separately, showing its own message and setting its input box to the error or normal
 * background, so one tap can show two messages. An ActionCallback built on the host activity's
 * presenter handles the response.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.LoginRegisterListener;
import com.torrora.android.sdk.e.RegisterFragment;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.EmailForm;

import java.util.HashMap;

public class RegisterClickListener implements View.OnClickListener {

    public final RegisterFragment fragment;

    public RegisterClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.agreeCheckBox.isChecked()) {
            // passwordForm and emailForm below are the same fragment.passwordHelper object, which
            // holds both the password and the email inputs.
            EmailForm passwordForm = fragment.passwordHelper;
            String passwordInput = passwordForm.passwordEdit.getText().toString();
            boolean passwordValid = rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.isPasswordValid(passwordInput);
            if (!passwordValid) {
                // An empty field gets the empty message and any other failing text gets the
                // invalid one; either way the box gets the error background.
                if (TextUtils.isEmpty(passwordInput)) {
                    String message = passwordForm.getString(R.string.hw_error_password_empty);
                    rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.showMessage(passwordForm.activity, message);
                } else {
                    String message = passwordForm.getString(R.string.hw_error_password_invalid);
                    rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.showMessage(passwordForm.activity, message);
                }
                passwordForm.passwordLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
            } else {
                passwordForm.passwordLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
            }
            // An invalid password becomes the empty string, which later blocks the request.
            String password = passwordValid ? passwordForm.passwordEdit.getText().toString() : "";
            EmailForm emailForm = fragment.passwordHelper;
            String emailInput = emailForm.emailEdit.getText().toString();
            boolean emailValid = rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.isEmailValid(emailInput);
            if (!emailValid) {
                if (TextUtils.isEmpty(emailInput)) {
                    String message = emailForm.getString(R.string.hw_error_email_empty);
                    rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.showMessage(emailForm.activity, message);
                } else {
                    String message = emailForm.getString(R.string.hw_error_email_invalid);
                    rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.showMessage(emailForm.activity, message);
                }
                emailForm.emailLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
            } else {
                Log.d("Email", "正确的邮箱");
                emailForm.emailLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
            }
            // As with the password, an invalid email becomes the empty string.
            String email = emailValid ? emailForm.emailEdit.getText().toString() : "";
            // The verification code is only sent when the init config asks for it
            String vcode = null;
            if (com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.initConfig.config.needVcode) {
                // With needVcode set, vcode is never null: a missing code field yields the empty
                // string, which is still sent.
                vcode = fragment.passwordHelper.codeEdit != null ? fragment.passwordHelper.codeEdit.getText().toString() : "";
            }
            // The non-short-circuit & still requires both values to be non-empty. If either is
            // invalid, the tap ends after the messages and no loading dialog shows.
            if ((!"".equals(password)) & (!"".equals(email))) {
                // fragment.listener must be a LoginRegisterListener for this cast to succeed.
                HWLoginActivity activity = ((LoginRegisterListener) fragment.listener).activity;
                activity.showLoadingDialog(activity.getString(R.string.hw_msg_auto_reg));
                com.torrora.android.sdk.hobnailedcentury.UserPresenter presenter = activity.presenter;
                HashMap<String, Object> params = new HashMap<>();
                if (vcode != null) {
                    params.put("vcode", vcode);
                }
                params.put("username", email);
                String passwordMd5 = com.torrora.android.sdk.utils.ConfigChecker.md5(password);
                params.put("password", passwordMd5);
                // For example, with needVcode on, code 1234 typed and pre-registration active,
                // params holds vcode, username, password and prereg set to 1. With both off, it
                // holds only username and password.
                if (com.torrora.android.sdk.utils.ConfigChecker.isPreRegister(com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE.getContext())) {
                    params.put("prereg", "1");
                }
                com.torrora.android.sdk.http.HttpRequests.post("/v1/user/registerUser",
                        params, new com.torrora.android.sdk.hobnailedcentury.ActionCallback(presenter));
            }
        } else {
            // If the agree box is unchecked, only this message shows and no field is validated.
            String message = fragment.getString(R.string.hw_register_agree_error);
            rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.showMessage(fragment.passwordHelper.activity, message);
        }
    }
}
