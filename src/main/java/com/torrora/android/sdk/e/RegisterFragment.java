/*
 * Builds the sign-up screen. onCreateView inflates the layout into rootView, and
 * onActivityCreated, which the lifecycle runs after it, finds the views, shows or hides the code
 * row from the init config, attaches listeners that each receive this fragment, and wraps the root
 * view in two form helpers. The agreement checkbox starts from a boolean read from the activity's
 * private preferences. onStart then clears the email and password fields each time the fragment
 * starts, and onDestroy cancels countDownTimer if it is set.
 */
package com.torrora.android.sdk.e;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.shineknitseriously.RegisterClickListener;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.EmailOnlyForm;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.EmailForm;
import com.torrora.android.sdk.shineknitseriously.UserAgreementClickListener;
import com.torrora.android.sdk.shineknitseriously.RegisterBackKeyListener;
import com.torrora.android.sdk.shineknitseriously.RegisterBackClickListener;
import com.torrora.android.sdk.shineknitseriously.RegisterSendCodeClickListener;
import com.torrora.android.sdk.shineknitseriously.AgreeCheckedChangeListener;
import com.torrora.android.sdk.manager.DataManager;

public class RegisterFragment extends BaseFragment
{
    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    public static String agreementText;
    public View rootView = null;
    public FrameLayout exitLayout = null;
    public EmailForm passwordHelper = null;
    public CheckBox agreeCheckBox = null;
    public TextView signUpText = null;
    public TextView userAgreementText = null;
    public LinearLayout codeLayout = null;
    public Listener listener = null;
    public TextView codeResendText = null;
    public EmailOnlyForm helper = null;
    public SharedPreferences preferences = null;
    public Activity activity = null;
    public boolean isChecked = false;
    /**
     * This class never starts this timer; onDestroy cancels it only when it is non-null.
     */
    public CountDownTimer countDownTimer = null;


    /**
     * Depends on rootView from onCreateView, which runs first; every findViewById below would
     * throw if it were null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();

        exitLayout = rootView.findViewById(R.id.fl_exit);
        agreeCheckBox = rootView.findViewById(R.id.cb_agree);
        signUpText = rootView.findViewById(R.id.tv_signUp);
        userAgreementText = rootView.findViewById(R.id.tv_user_agreement);
        codeResendText = rootView.findViewById(R.id.tv_code_resend);

        codeLayout = rootView.findViewById(R.id.ll_code);
        // The code row shows only when the init config asks for the email code.
        if (!DataManager.Holder.INSTANCE.initConfig.config.needVcode) {
            codeLayout.setVisibility(View.GONE);
        } else {
            codeLayout.setVisibility(View.VISIBLE);
        }

        // The root view must be focusable in touch mode and hold focus, or its key listener would
        // not receive key events such as back.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new RegisterBackKeyListener(this));

        exitLayout.setOnClickListener(new RegisterBackClickListener(this));

        agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckedChangeListener(this));

        signUpText.setOnClickListener(new RegisterClickListener(this));

        userAgreementText.setOnClickListener(new UserAgreementClickListener(this));

        codeResendText.setOnClickListener(new RegisterSendCodeClickListener(this));

        // Both helpers wrap the same rootView, so they see the same inflated views.
        helper = new EmailOnlyForm(activity, rootView);

        passwordHelper = new EmailForm(activity, rootView);
        // Masks the password, moves the cursor to the end of any text, and sets the closed-eye
        // icon to match the hidden state.
        passwordHelper.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordHelper.passwordEdit.setSelection(passwordHelper.passwordEdit.getText().length());
        passwordHelper.passwordEyeIcon.setBackgroundResource(R.drawable.hw_eye_close);

        // A missing "isChecked" key reads as false, so the box starts unticked.
        preferences = activity.getPreferences(Context.MODE_PRIVATE);
        isChecked = preferences.getBoolean("isChecked", false);
        // The change listener is attached above, so setChecked here can call it when the saved
        // state differs from the layout's initial state.
        if (isChecked) {
            agreeCheckBox.setChecked(true);
        } else {
            agreeCheckBox.setChecked(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.hw_fragment_register, container, false);
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running CountDownTimer keeps posting ticks after the fragment is gone unless it is
        // cancelled.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Runs each time the fragment starts again, so the fields are empty after returning to the
     * screen; passwordHelper is already set by then because onActivityCreated runs before onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        passwordHelper.passwordEdit.setText("");
        passwordHelper.emailEdit.setText("");
    }

    public void sendCode() {
    }

    public interface Listener {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
