/*
 * First step of email binding. The fragment inflates the send-code layout and, once the activity
 * exists, wires the back key, the exit button and the submit button, each listener receiving this
 * fragment. The EmailOnlyForm helper is built last from the same root view and is exposed through
 * the public helper field, along with the views.
 */
package com.torrora.android.sdk.e;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.shineknitseriously.LoginBackClickListener;
import com.torrora.android.sdk.shineknitseriously.BindEmailSendCodeBackKeyListener;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.EmailOnlyForm;
import com.torrora.android.sdk.shineknitseriously.BindEmailSendCodeClickListener;

/**
 * 绑定邮箱 fragment
 */
public class BindEmailSendCodeFragment extends BaseFragment {
    public View rootView = null;
    public FrameLayout exitLayout = null;
    public EmailOnlyForm helper = null;
    public TextView submitView = null;

    public OnSendCodeListener listener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onActivityCreated reads rootView for every lookup; this works because the lifecycle
        // calls onCreateView first.
        rootView = inflater.inflate(R.layout.hw_fragment_bindemail_sendcode, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        exitLayout = rootView.findViewById(R.id.fl_exit);
        submitView = rootView.findViewById(R.id.tv_submit);

        // Focus on the root is what lets BindEmailSendCodeBackKeyListener receive key events.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        //监听按钮操作
        rootView.setOnKeyListener(new BindEmailSendCodeBackKeyListener(this));
        exitLayout.setOnClickListener(new LoginBackClickListener(this));
        submitView.setOnClickListener(new BindEmailSendCodeClickListener(this));
        helper = new EmailOnlyForm(getActivity(), rootView);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public interface OnSendCodeListener{

    }
}
