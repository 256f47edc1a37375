/*
 * Shows the reset-password screen with a submit button and a resend-code button. As soon as
 * onActivityCreated wires the views, startResendCountdown locks the resend button for 60 seconds
 * and shows the seconds left on it. The timer's onFinish restores the button's label, clickability
 * and background. If the fragment stops first, onStop cancels the timer and restores the button by
 * hand. onDestroy cancels the timer once more.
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
import com.torrora.android.sdk.shineknitseriously.ResetPasswordClickListener;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.CodeAndPasswordForm;
import com.torrora.android.sdk.shineknitseriously.ResendResetCodeClickListener;
import com.torrora.android.sdk.shineknitseriously.ResetPasswordBackClickListener;
import com.torrora.android.sdk.shineknitseriously.ResetPasswordBackKeyListener;

public class ResetPasswordFragment extends BaseFragment
{
    public View rootView = null;
    public FrameLayout exitLayout = null;
    public CodeAndPasswordForm helper = null;
    public TextView submitText = null;
    public TextView resendText = null;
    public String pendingEmail = "";
    public Callback callback = null;
    /**
     * Replaced by each call to startResendCountdown; onStop and onDestroy cancel whichever timer
     * it holds.
     */
    public CountDownTimer resendTimer = null;


    public ResetPasswordFragment() {
    }

    /**
     * seconds is the countdown length. For example, 60 gives a 60000 ms timer ticking every
     * 1000 ms. The label truncates to whole seconds, so 59999 ms shows "59s". The button stays
     * unclickable until onFinish or onStop restores it.
     */
    public final void startResendCountdown(long seconds) {
        resendText.setBackgroundResource(R.drawable.hw_button_send_bg_unclickable);

        // Computed as a long, so large second counts do not overflow int arithmetic.
        long timeMillis = seconds*1000;
        resendTimer = new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick arrives right after start(), so the button is locked almost at
                // once; setting it on every tick keeps it locked until onFinish.
                resendText.setClickable(false);
                resendText.setText(millisUntilFinished/1000+"s");
            }

            @Override
            public void onFinish() {
                // getString needs the fragment to be attached, which holds while the timer runs
                // because onStop cancels it first.
                resendText.setText(getString(R.string.hw_inputBox_resendCode));
                resendText.setClickable(true);
                resendText.setBackgroundResource(R.drawable.hw_button_send_bg_selector);
            }
        };

        resendTimer.start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        exitLayout = rootView.findViewById(R.id.fl_exit);
        submitText = rootView.findViewById(R.id.tv_submit);
        resendText = rootView.findViewById(R.id.tv_code_resend);

        this.rootView.setFocusableInTouchMode(true);
        this.rootView.requestFocus();
        this.rootView.setOnKeyListener(new ResetPasswordBackKeyListener(this));

        exitLayout.setOnClickListener(new ResetPasswordBackClickListener(this));

        submitText.setOnClickListener(new ResetPasswordClickListener(this));

        // Starts the 60-second cooldown right away, before the resend listener is attached.
        startResendCountdown(60);

        resendText.setOnClickListener(new ResendResetCodeClickListener(this));

        // The form helper is built last and wraps the same rootView.
        helper = new CodeAndPasswordForm(this.getActivity(), this.rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.hw_fragment_resetpassword_reset, container, false);
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling a timer that onStop already cancelled does no harm.
        if (resendTimer!=null)
            resendTimer.cancel();
    }

    @Override
    public void onStop() {
        // A cancelled timer never reaches onFinish, so the same restore steps are repeated here to
        // leave the button usable when the screen comes back.
        if (resendTimer!=null) {
            resendTimer.cancel();
            resendText.setText(getString(R.string.hw_inputBox_resendCode));
            resendText.setClickable(true);
            resendText.setBackgroundResource(R.drawable.hw_button_send_bg_selector);
        }
        super.onStop();
    }

    public interface Callback {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
