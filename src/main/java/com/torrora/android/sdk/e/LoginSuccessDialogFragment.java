/*
 * A dialog that shows a user name, shortened to fit, and dismisses itself about one second after
 * either show method is called. The timing runs through DismissHandler, which holds the dialog
 * only weakly, so the delayed message does not keep the dialog alive. An optional dismiss listener
 * is told when the dialog closes.
 */
package com.torrora.android.sdk.e;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrora.android.sdk.R;

import java.lang.ref.WeakReference;

public class LoginSuccessDialogFragment extends DialogFragment {
    public String info;
    public TextView userNameView;
    public static class DismissHandler extends Handler{

        public WeakReference<LoginSuccessDialogFragment> fragmentRef;

        /**
         * Handler's no-argument constructor binds the handler to the Looper of the thread that
         * creates the dialog, so that thread must have one.
         */
        public DismissHandler(LoginSuccessDialogFragment fragment){
            this.fragmentRef = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginSuccessDialogFragment dialogFragment = fragmentRef.get();
            if (dialogFragment != null){
                dialogFragment.dismissAllowingStateLoss();
            }
        }
    }

    public final DismissHandler handler = new DismissHandler(this);

    public DialogInterface.OnDismissListener dismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.QGTransparent);

        Bundle arguments = getArguments();
        if (arguments != null){
            info = arguments.getString("info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hw_dialog_prompt_login_success, container);
        userNameView = view.findViewById(R.id.tv_userName);
        String user;
        // Names of 15 or more characters become their first 15 plus "...": a 20-character name
        // shows as 18 characters, and one of exactly 15 still gets the dots. info must come from
        // the "info" argument, because it is dereferenced here.
        if (info.length() >= 15) {
            user = info.substring(0, 15) + "...";
        } else {
            user = info;
        }
        userNameView.setText(user);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener == null){
            return;
        }
        dismissListener.onDismiss(dialog);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        handler.sendEmptyMessageDelayed(1, 1000);
        return super.show(transaction, tag);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // This replaces the framework's show instead of calling it. It commits with state loss
        // allowed, so showing after onSaveInstanceState does not throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
        handler.sendEmptyMessageDelayed(1, 1000);
    }
}
