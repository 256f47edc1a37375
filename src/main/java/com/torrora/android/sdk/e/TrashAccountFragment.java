/*
 * Confirmation page that shows the user's uid and hands its three controls to click listeners
 * built with this fragment. The yes button goes to TrashAccountClickListener, the no button to
 * PageFinishClickListener and the close image to TrashAccountCloseListener.
 */
package com.torrora.android.sdk.e;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.shineknitseriously.PageFinishClickListener;
import com.torrora.android.sdk.shineknitseriously.TrashAccountClickListener;
import com.torrora.android.sdk.shineknitseriously.TrashAccountCloseListener;
import com.torrora.android.sdk.manager.DataManager;

public class TrashAccountFragment extends BaseFragment {
    //控件
    public Button yesButton;
    public Button noButton;
    public ImageView closeImage;
    public TextView roleNameText;
    //页面名称
    public  String TAG = "TrashAccountFragment";



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // container.
        View mView = inflater.inflate(R.layout.hw_fragment_is_really_destroy_account, null);
        Log.d(TAG, "initView");
        yesButton = mView.findViewById(R.id.hw_btn_destroy_account_yes);
        noButton = mView.findViewById(R.id.hw_btn_destroy_account_mo);
        closeImage = mView.findViewById(R.id.hw_img_destroy_account_close);
        roleNameText = mView.findViewById(R.id.tt_destroy_account_role_name_and_lv);
        // userData must already be set in DataManager when the view is created, or this call
        // throws NullPointerException.
        String uid = DataManager.Holder.INSTANCE.userData.getUid();
        roleNameText.setText(uid);
        yesButton.setOnClickListener(new TrashAccountClickListener(this));
        noButton.setOnClickListener(new PageFinishClickListener(this));
        closeImage.setOnClickListener(new TrashAccountCloseListener(this));
        return mView;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }
}
