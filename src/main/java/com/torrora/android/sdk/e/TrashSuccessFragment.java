/*
 * Shows a success page whose image and confirm button get click listeners built with this
 * fragment. The image is wired to FinishActivityClickListener and the button to
 * TrashSuccessConfirmListener.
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
import com.torrora.android.sdk.shineknitseriously.FinishActivityClickListener;
import com.torrora.android.sdk.shineknitseriously.TrashSuccessConfirmListener;

public class TrashSuccessFragment extends BaseFragment {
    //控件
    public ImageView successImage;
    public Button confirmButton;
    //页面名称
    public  String TAG = "TrashSuccess";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // Inflated with a null parent, as on the deletion page, so no container layout parameters
        // apply.
        View mView = inflater.inflate(R.layout.hw_fragment_trash_account_success, null);
        Log.d(TAG, "initView");
        successImage = mView.findViewById(R.id.hw_img_chose_trash_account_success);
        confirmButton = mView.findViewById(R.id.hw_btn_trash_account_success);

        successImage.setOnClickListener(new FinishActivityClickListener(this));
        confirmButton.setOnClickListener(new TrashSuccessConfirmListener(this));
        return mView;
    }



    @Override
    public boolean onBackPressed() {
        return false;
    }
}
