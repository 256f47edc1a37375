/*
 * Handles the submit tap on the normal email login form. The password and the email are each
 * checked, and the result of each check is shown beside its field, all on the EmailInputHelper
 * held by the fragment. A name login request is posted only when both checks pass. It goes through
 * the activity reached from the fragment's listener, which must be an HWLoginCallback, and its
 * reply goes to a LoginCallback built on that activity's presenter.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.text.TextUtils;
import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWLoginCallback;
import com.torrora.android.sdk.g.LoginFragmentNormal;

import java.util.HashMap;

public class NormalLoginClickListener implements View.OnClickListener {
    public final LoginFragmentNormal fragment;

    public NormalLoginClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Every field below is read from this one helper, so its edits, layouts and activity must
        // be set before a tap arrives. The alert icon and tip text may be null and are then
        // skipped.
        com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.EmailInputHelper form = fragment.emailInputHelper;

        // validate the password and show its error or hint state
        String password = "";
        String passwordInput = form.passwordEdit.getText().toString();
        boolean isPasswordCorrect = rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.isPasswordValid(passwordInput);
        if (!isPasswordCorrect) {
            if (form.passwordAlertIcon != null && form.passwordTipsText != null) {
                form.passwordAlertIcon.setVisibility(View.VISIBLE);
                form.passwordTipsText.setVisibility(View.VISIBLE);
                form.passwordTipsText.setTextColor(form.activity.getResources()
                        .getColor(R.color.hw_alert_content_textColor));
                // The tip tells an empty field apart from a bad one: empty input gets the empty
                // message and any other failing input the invalid message. The email uses the same
                // split below.
                if (TextUtils.isEmpty(passwordInput)) {
                    form.passwordTipsText.setText(R.string.hw_error_password_empty);
                } else {
                    form.passwordTipsText.setText(R.string.hw_error_password_invalid);
                }
            }
            // The box background changes even when the icon or tip is absent, so the error still
            // shows.
            form.passwordLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
        } else {
            // On success the icon hides but the tip stays visible, switching back to hint text and
            // hint color.
            if (form.passwordAlertIcon != null && form.passwordTipsText != null) {
                form.passwordAlertIcon.setVisibility(View.GONE);
                form.passwordTipsText.setTextColor(form.activity.getResources()
                        .getColor(R.color.hw_inputBox_hint_textColor));
                form.passwordTipsText.setText(form.activity.getResources()
                        .getString(R.string.hw_inputBox_password_hint));
            }
            form.passwordLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
        }
        // password stays empty unless the check passed, and that empty value is what later blocks
        // the request.
        if (isPasswordCorrect) {
            password = passwordInput;
        }

        // validate the email and show its error or hint state
        String email = "";
        String emailInput = form.emailEdit.getText().toString();
        boolean isEmailCorrect = rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.isEmailValid(emailInput);
        // The email is checked even after the password failed, so a single tap shows both errors
        // at once.
        if (!isEmailCorrect) {
            if (form.emailAlertIcon != null && form.emailTipsText != null) {
                form.emailAlertIcon.setVisibility(View.VISIBLE);
                form.emailTipsText.setVisibility(View.VISIBLE);
                form.emailTipsText.setTextColor(form.activity.getResources()
                        .getColor(R.color.hw_alert_content_textColor));
                if (TextUtils.isEmpty(emailInput)) {
                    form.emailTipsText.setText(R.string.hw_error_email_empty);
                } else {
                    form.emailTipsText.setText(R.string.hw_error_email_invalid);
                }
            }
            form.emailLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
        } else {
            if (form.emailAlertIcon != null && form.emailTipsText != null) {
                form.emailAlertIcon.setVisibility(View.GONE);
                form.emailTipsText.setTextColor(form.activity.getResources()
                        .getColor(R.color.hw_inputBox_hint_textColor));
                form.emailTipsText.setText(form.activity.getResources()
                        .getString(R.string.hw_inputBox_email_hint));
            }
            form.emailLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
        }
        if (isEmailCorrect) {
            email = emailInput;
        }

        // Example: a valid password with an empty email leaves email empty, so the email-empty
        // message shows and nothing is sent.
        if (!"".equals(password) && !"".equals(email)) {
            HWLoginCallback loginCallback = (HWLoginCallback) fragment.listener;
            loginCallback.activity.showLoadingDialog(loginCallback.activity.getString(R.string.hw_msg_login));
            com.torrora.android.sdk.hobnailedcentury.UserPresenter presenter = loginCallback.activity.presenter;
            // This runs only once both fields pass, so a failed check leaves the DataManager
            // instance untouched.
            com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.reset();
            HashMap<String, Object> params = new HashMap<>();
            params.put("username", email);
            // the password is sent as its MD5 hash
            String passwordHash = com.torrora.android.sdk.utils.ConfigChecker.md5(password);
            params.put("password", passwordHash);
            com.torrora.android.sdk.QuickGameSDK sdkImpl = com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE;
            // prereg is added only when ConfigChecker reports pre-registration for the SDK
            // context. Otherwise the key is left out entirely.
            if (com.torrora.android.sdk.utils.ConfigChecker.isPreRegister(sdkImpl.getContext())) {
                params.put("prereg", "1");
            }
            com.torrora.android.sdk.http.HttpRequests.post("/v1/user/loginByName",
                    params, new com.torrora.android.sdk.hobnailedcentury.LoginCallback(presenter));
            // The button stops taking clicks once the request is posted, so more taps can't post
            // it again. It is null-checked because the fragment may have no login button.
            if (fragment.loginButton != null) {
                fragment.loginButton.setClickable(false);
            }
        }
    }
}
