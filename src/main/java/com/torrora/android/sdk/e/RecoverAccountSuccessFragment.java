/*
 * A screen with three controls: a close image, an OK button using RestoreLoginClickListener, and a
 * cancel button using ExitClickListener. Each listener receives this fragment. All views are
 * looked up and wired in onCreateView, so the public view fields stay null until it has run.
 */
package com.torrora.android.sdk.e;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.shineknitseriously.ExitClickListener;
import com.torrora.android.sdk.shineknitseriously.RestoreLoginClickListener;
import com.torrora.android.sdk.shineknitseriously.RecoverSuccessCloseListener;

public class RecoverAccountSuccessFragment extends BaseFragment {
    public String tag = "AccountRecoverSuccesssFragment";

    public ImageView closeImage;
    public Button okButton;
    public Button cancelButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(tag, "onCreateView");
        // With a null parent, the layout root's layout_ attributes are not applied; the view is
        // attached only when the framework adds what this method returns.
        View view = inflater.inflate(R.layout.hw_fragment_account_recover_success, null);
        Log.d(tag, "initView");

        closeImage = view.findViewById(R.id.hw_img_recover_account_layout_close);
        okButton = view.findViewById(R.id.hw_btn_recover_account_success_ok);
        cancelButton = view.findViewById(R.id.hw_btn_recover_account_success_cancel);

        closeImage.setOnClickListener(new RecoverSuccessCloseListener(this));
        okButton.setOnClickListener(new RestoreLoginClickListener(this));
        cancelButton.setOnClickListener(new ExitClickListener(this));

        return view;
    }

    /**
     * Returns false on every call; no back handling is set on this screen's views.
     */
    @Override
    public boolean onBackPressed() { return false; }
}
