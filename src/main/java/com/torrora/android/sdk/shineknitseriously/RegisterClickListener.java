package com.torrora.android.sdk.shineknitseriously;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.shillingstage;
import com.torrora.android.sdk.e.q;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.tiredafrica;

import java.util.HashMap;

public class RegisterClickListener implements View.OnClickListener {

    public final q fragment;

    public RegisterClickListener(q fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.accordinglypatch.isChecked()) {
            tiredafrica passwordForm = fragment.lorberex;
            String passwordInput = passwordForm.appearancepossessblue.getText().toString();
            boolean passwordValid = rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.isPasswordValid(passwordInput);
            if (!passwordValid) {
                if (TextUtils.isEmpty(passwordInput)) {
                    String message = passwordForm.rendalio(R.string.hw_error_password_empty);
                    rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.showMessage(passwordForm.rendalio, message);
                } else {
                    String message = passwordForm.rendalio(R.string.hw_error_password_invalid);
                    rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.showMessage(passwordForm.rendalio, message);
                }
                passwordForm.steatomatoustamarishardily.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
            } else {
                passwordForm.steatomatoustamarishardily.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
            }
            String str = passwordValid ? passwordForm.appearancepossessblue.getText().toString() : "";
            tiredafrica emailForm = fragment.lorberex;
            String emailInput = emailForm.learningveil.getText().toString();
            boolean emailValid = rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.isEmailValid(emailInput);
            if (!emailValid) {
                if (TextUtils.isEmpty(emailInput)) {
                    String message = emailForm.rendalio(R.string.hw_error_email_empty);
                    rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.showMessage(emailForm.rendalio, message);
                } else {
                    String message = emailForm.rendalio(R.string.hw_error_email_invalid);
                    rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.showMessage(emailForm.rendalio, message);
                }
                emailForm.accordinglypatch.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
            } else {
                Log.d("Email", "正确的邮箱");
                emailForm.accordinglypatch.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
            }
            String str2 = emailValid ? emailForm.learningveil.getText().toString() : "";
            // The verification code is only sent when one of the two flags enables it
            String vcode = null;
            if (com.torrora.android.sdk.strengthcustom.appearancepossessblue.rendalio_2.rendalio.frenchpractisehardliners
                    || com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.bindState.config.needVcode) {
                EditText vcodeInput = fragment.lorberex.idealpictureimpossible;
                vcode = vcodeInput != null ? vcodeInput.getText().toString() : "";
            }
            if ((!"".equals(str)) & (!"".equals(str2))) {
                HWLoginActivity activity = ((shillingstage) fragment.appearancepossessblue_2).rendalio;
                activity.propertymesoblast(activity.getString(R.string.hw_msg_auto_reg));
                com.torrora.android.sdk.hobnailedcentury.UserPresenter presenter = activity.fishermanpassioninvent_3;
                HashMap<String, Object> params = new HashMap<>();
                if (vcode != null) {
                    params.put("vcode", vcode);
                }
                params.put("username", str2);
                String passwordMd5 = com.torrora.android.sdk.utils.ConfigChecker.md5(str);
                params.put("password", passwordMd5);
                com.torrora.android.sdk.QuickGameSDK sdk = com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE;
                if (com.torrora.android.sdk.utils.ConfigChecker.isPreRegister(sdk.getContext())) {
                    params.put("prereg", "1");
                }
                com.torrora.android.sdk.http.HttpRequests.post("/v1/user/registerUser",
                        params, new com.torrora.android.sdk.hobnailedcentury.ActionCallback(presenter));
            }
        } else {
            tiredafrica form = fragment.lorberex;
            String message = fragment.getString(R.string.hw_register_agree_error);
            rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.showMessage(form.rendalio, message);
        }
    }
}
