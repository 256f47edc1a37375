/*
 * Runs the email bind flow through BindEmailPresenter, whose View methods here receive the
 * outcomes. sendCode posts the code request with an ErrorDispatchListener built on the presenter;
 * its result comes back as onCodeSent or onSendCodeFailed. The submit listener starts the bind,
 * which ends in onBindSuccess or onBindFailed. Each outcome first dismisses the loading dialog
 * that its request opened. A successful send locks the resend button and starts a ResendCodeTimer,
 * which onDestroy cancels.
 */
package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.hobnailedcentury.ErrorDispatchListener;
import com.torrora.android.sdk.hobnailedcentury.BindEmailPresenter;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.CodeAndPasswordForm;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.EmailOnlyForm;
import com.torrora.android.sdk.varymetrified.Tagged;

import java.util.HashMap;

/**
 * 功能: 绑定邮箱界面
 * Email, code (sent to the email) and password; once bound, the success view's OK returns to the
 * account center.
 */
public class BindEmailActivity extends MvpBaseActivity<BindEmailPresenter> implements BindEmailPresenter.View {
    /** The code and password fields. */
    public CodeAndPasswordForm codeForm;
    /** The email field. */
    public EmailOnlyForm emailHelper;
    /** The send / resend code button. */
    public TextView codeResendText;
    /**
     * Null until the first code is sent, then replaced on every onCodeSent.
     */
    public ResendCodeTimer resendCodeTimer;

    @Override
    public Tagged createPresenter() {
        return new BindEmailPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_bind_email);
        View formView = findViewById(R.id.hw_ll_bind_email_form);
        // The form disables the submit it finds, so its listener is set first.
        formView.findViewById(R.id.tv_submit).setOnClickListener(new BindEmailClickListener(this));
        codeForm = new CodeAndPasswordForm(this, formView);
        emailHelper = new EmailOnlyForm(this, formView);
        codeResendText = findViewById(R.id.tv_code_resend);
        codeResendText.setOnClickListener(v -> sendCode());
        findViewById(R.id.fl_exit).setOnClickListener(v -> finish());
        findViewById(R.id.hw_tv_bind_email_ok).setOnClickListener(new BindEmailResultClickListener(this));
    }

    /** Sends a bind code (sendType 2) to the email typed in. */
    public void sendCode() {
        String email = emailHelper.getText();
        // On an empty email nothing happens: no request, no dialog and no toast.
        if ("".equals(email)) {
            return;
        }
        showLoadingDialog(getString(R.string.hw_msg_email_code));
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("sendType", 2);
        com.torrora.android.sdk.http.HttpRequests.post("/v1/user/sendCodeByEmail", params, new ErrorDispatchListener(presenter));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code has been sent; cancelling it stops the countdown
        // started in onCodeSent.
        if (resendCodeTimer != null) {
            resendCodeTimer.cancel();
        }
    }

    /** The bind failed. */
    @Override
    public void onBindFailed(String msg) {
        dismissLoadingDialog();
        showToast(HWAccountCenterActivity.errorText(msg));
    }

    /** Bound: the reply's login data is the session now; the success view shows. */
    @Override
    public void onBindSuccess(String msg) {
        dismissLoadingDialog();
        // The reply is parsed before bindChanged is set, so the session already holds the new
        // login data by the time the flag is seen.
        com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.parseLoginData(msg);
        DataManager.Holder.INSTANCE.bindChanged = true;
        findViewById(R.id.hw_ll_bind_email_form).setVisibility(View.GONE);
        findViewById(R.id.hw_ll_bind_email_success).setVisibility(View.VISIBLE);
    }

    /** The code was sent: the button waits 60 s before a resend. */
    @Override
    public void onCodeSent() {
        dismissLoadingDialog();
        showToast(getString(R.string.hw_bindEmail_code_sent));
        codeResendText.setClickable(false);
        codeResendText.setBackgroundResource(R.drawable.hw_button_send_bg_unclickable);
        // The button has just been made unclickable with the grey background, and the 60000 and
        // 1000 given to the timer are in milliseconds.
        resendCodeTimer = new ResendCodeTimer(this, 60000, 1000);
        resendCodeTimer.start();
    }

    /** The code could not be sent. */
    @Override
    public void onSendCodeFailed(String msg) {
        dismissLoadingDialog();
        showToast(HWAccountCenterActivity.errorText(msg));
    }
}
