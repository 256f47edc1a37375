/*
 * Hosts the account-deletion flow in a single content container, starting with the confirmation
 * page.
 */
package com.torrora.android.sdk.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.base.BaseActivity;
import com.torrora.android.sdk.e.TrashAccountFragment;

/**
 * 功能: 注销账号界面
 * Asks to confirm the deletion (TrashAccountFragment); its runnable puts the success page in
 * qg_main_content through the static fragment manager.
 */
public class TrashAccountActivity extends BaseActivity {
    /**
     * Reassigned in each onCreate, so after a recreation it refers to the newest instance's
     * manager.
     */
    public static FragmentManager fragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_main_content);
        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager restores the confirmation page itself, so adding
        // it again here would stack a second copy.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.qg_main_content, new TrashAccountFragment()).commit();
        }
    }
}
