/*
 * A tips screen with a continue entry and two register entries, each wired to a listener that
 * receives this fragment. It also has a checkbox whose state is saved when the screen stops. On
 * stop, the guestTipsShow flag is written to the private information preferences as the inverse of
 * the checkbox. Callers set hideIgnore before the activity is created to hide the box.
 */
package com.torrora.android.sdk.e;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.shineknitseriously.BackKeyListener;
import com.torrora.android.sdk.shineknitseriously.CallbackClickListener;
import com.torrora.android.sdk.shineknitseriously.GameTipsContinueClickListener;
import com.torrora.android.sdk.shineknitseriously.GameTipsRegisterClickListener;

public class GameTipsFragment extends BaseFragment {
    public View rootView = null;

    public TextView continueView = null;
    public TextView registerView = null;
    public TextView registerTomatoView;

    public static final int TIPS_FLAG = 0;

    public Callback callback = null;
    public CheckBox ignoreCheckBox = null;

    /**
     * Only onActivityCreated reads this flag, so it must be set before then to take effect.
     */
    public boolean hideIgnore = false;

    public interface Callback {
        void onClose();
        void onContinue();
        void onRegister();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hw_fragment_gametips, container, false);
        // On API 28 and up, the host window's cutout mode is set to default. The attributes are
        // read, changed and written back because only setAttributes applies them, and the change
        // stays on the activity's window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }
        getActivity().getWindow().setAttributes(lp);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        continueView = rootView.findViewById(R.id.tv_continue);
        registerView = rootView.findViewById(R.id.tv_register);
        registerTomatoView = rootView.findViewById(R.id.tv_register_tomato);

        ignoreCheckBox = rootView.findViewById(R.id.cb_ignore);
        if (hideIgnore) {
            ignoreCheckBox.setVisibility(View.GONE);
        }

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        //监听按钮操作
        rootView.setOnKeyListener(new BackKeyListener());
        continueView.setOnClickListener(new GameTipsContinueClickListener(this));
        registerView.setOnClickListener(new GameTipsRegisterClickListener(this));
        registerTomatoView.setOnClickListener(new CallbackClickListener(this));
    }

    @Override
    public void onStop() {
        // The saved flag is the inverse of the box: checked saves false and unchecked saves true.
        // The box is read even when hideIgnore has hidden it.
        if (ignoreCheckBox.isChecked()) {
            saveGuestTipsShow(false);
        } else {
            saveGuestTipsShow(true);
        }
        super.onStop();
    }

    public void saveGuestTipsShow(boolean show) {
        SharedPreferences sp = getActivity().getSharedPreferences("information",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("guestTipsShow", show);
        // commit writes synchronously on the calling thread during onStop; its boolean result is
        // ignored.
        editor.commit();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
