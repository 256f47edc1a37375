/*
 * A notice screen with three controls: a close image, an OK button using
 * RecoverAccountClickListener, and a cancel button using FragmentFinishClickListener. Each
 * listener receives this fragment. All wiring happens in onCreateView, so the view fields are null
 * until it has run.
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
import com.torrora.android.sdk.shineknitseriously.FragmentFinishClickListener;
import com.torrora.android.sdk.shineknitseriously.RecoverAccountClickListener;
import com.torrora.android.sdk.shineknitseriously.NoticeTrashedCloseListener;

public class NoticeTrashedFragment extends BaseFragment {
    public String tag = "AccountRecoverFragment";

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
        // Inflating with a null parent means the layout root's layout_ attributes are not applied;
        // the view is attached only when the framework adds what this method returns.
        View view = inflater.inflate(R.layout.hw_fragment_notice_trashed, null);
        Log.d(tag, "initView");

        closeImage = view.findViewById(R.id.hw_img_notice_trashed_close);
        okButton = view.findViewById(R.id.hw_btn_notice_trashed_ok);
        cancelButton = view.findViewById(R.id.hw_btn_notice_trashed_cancel);

        closeImage.setOnClickListener(new NoticeTrashedCloseListener(this));
        okButton.setOnClickListener(new RecoverAccountClickListener(this));
        cancelButton.setOnClickListener(new FragmentFinishClickListener(this));

        return view;
    }

    /**
     * Returns false on every call; the three controls are the only handlers this screen sets.
     */
    @Override public boolean onBackPressed() { return false; }
}
