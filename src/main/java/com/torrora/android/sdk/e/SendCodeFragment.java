/*
 * Shows the first reset-password screen, which has an exit control and a submit button.
 * onCreateView inflates the layout into rootView. onActivityCreated, which runs after it, finds
 * the two views and makes the root view focusable so its back-key listener receives key events. It
 * then attaches back and submit listeners, each given this fragment, and wraps the root view in an
 * EmailOnlyForm kept in helper.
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
import com.torrora.android.sdk.shineknitseriously.SendCodeClickListener;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.EmailOnlyForm;
import com.torrora.android.sdk.shineknitseriously.SendCodeBackClickListener;
import com.torrora.android.sdk.shineknitseriously.SendCodeBackKeyListener;

public class SendCodeFragment extends BaseFragment
{
    public View rootView = null;
    public FrameLayout exitLayout = null;
    public EmailOnlyForm helper = null;
    public TextView submitText = null;
    public Listener listener = null;

    public SendCodeFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        exitLayout = rootView.findViewById(R.id.fl_exit);
        submitText = rootView.findViewById(R.id.tv_submit);

        // Without focus in touch mode the root view's key listener would not see the back key.
        this.rootView.setFocusableInTouchMode(true);
        this.rootView.requestFocus();
        this.rootView.setOnKeyListener(new SendCodeBackKeyListener(this));

        exitLayout.setOnClickListener(new SendCodeBackClickListener(this));

        submitText.setOnClickListener(new SendCodeClickListener(this));

        helper = new EmailOnlyForm(this.getActivity(), this.rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        this.rootView = inflater.inflate(R.layout.hw_fragment_resetpassword_sendcode, container, false);
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public interface Listener {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
