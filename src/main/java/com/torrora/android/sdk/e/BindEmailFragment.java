/*
 * Screen for binding an email. It inflates the bind layout, then, once the activity exists, wires
 * the back-key, exit, submit and resend handlers and starts a 60-second resend countdown. The
 * countdown lives in countDownTimer, which onDestroy cancels. Each listener receives this
 * fragment, so it can reach the public views, the email field and the CodeAndPasswordForm helper,
 * which is built last.
 */
package com.torrora.android.sdk.e;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.shineknitseriously.BindMailClickListener;
import com.torrora.android.sdk.shineknitseriously.CancelTimerClickListener;
import com.torrora.android.sdk.shineknitseriously.SendEmailCodeListener;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.CodeAndPasswordForm;

/**
 * 绑定邮箱 fragment
 */
public class BindEmailFragment extends BaseFragment {
    public View rootView = null;
    public FrameLayout exitLayout = null;
    public CodeAndPasswordForm helper = null;
    public TextView submitView = null;
    public TextView resendView = null;

    /**
     * email starts empty rather than null, so readers get a string before anything is stored.
     */
    public String email = "";

    public OnBindListener listener = null;
    public CountDownTimer countDownTimer = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onActivityCreated looks up every child through rootView; this works because the
        // lifecycle calls onCreateView first.
        rootView = inflater.inflate(R.layout.hw_fragment_bindemail_bind, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        exitLayout = rootView.findViewById(R.id.fl_exit);
        submitView = rootView.findViewById(R.id.tv_submit);
        resendView = rootView.findViewById(R.id.tv_code_resend);

        // A focusable, focused root is what lets the key listener below receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        //监听按钮操作
        rootView.setOnKeyListener(new com.torrora.android.sdk.shineknitseriously.BindEmailBackKeyListener(this));
        exitLayout.setOnClickListener(new CancelTimerClickListener(this));
        submitView.setOnClickListener(new BindMailClickListener(this));

        //开始重发验证码倒计时
        startCountDown(60);

        resendView.setOnClickListener(new SendEmailCodeListener(this));
        helper = new CodeAndPasswordForm(getActivity(), rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending callbacks; otherwise onFinish could still run after destruction
        // and call getActivity() on a detached fragment.
        if (null != countDownTimer){
            countDownTimer.cancel();
        }
    }

    /**
     * 重发验证码的倒计时
     * @param seconds 倒计时秒数
     */
    public final void startCountDown(long seconds){
        // The resend button stays disabled, with the unclickable background, until onFinish
        // enables it again.
        resendView.setEnabled(false);
        resendView.setBackgroundResource(R.drawable.hw_button_send_bg_unclickable);
        //重写onTick和onFinish函数，设置倒计时的时间格式
        countDownTimer = new CountDownTimer(seconds * 1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms left shows as 59s.
                resendView.setText(millisUntilFinished/1000 + "s");
            }
            @Override
            public void onFinish() {
                resendView.setText(getActivity().getString(R.string.hw_inputBox_resendCode));
                resendView.setEnabled(true);
                resendView.setBackgroundResource(R.drawable.hw_button_send_bg_selector);
            }
        }.start();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
    public interface OnBindListener{

    }
}
