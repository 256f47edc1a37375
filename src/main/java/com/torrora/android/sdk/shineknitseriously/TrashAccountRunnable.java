package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.TrashAccountActivity;
import com.torrora.android.sdk.e.l;
import com.torrora.android.sdk.e.m;
import com.torrora.android.sdk.utils.log.QGLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrashAccountRunnable implements Runnable {

    public final l fragment;

    public TrashAccountRunnable(l fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        com.torrora.android.sdk.manager.DataManager dataManager = com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE;
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("uid", dataManager.userData.getUid());
            // Status 1 moves the account to the trash
            hashMap.put("tStatus", 1);
            Map<String, String> signedParams = com.torrora.android.sdk.http.HttpRequests.sign(fragment.getActivity(), hashMap);
            JSONObject rendalio2 = com.torrora.android.sdk.http.HttpRequests.postSync("/v1/auth/cUserTrash",
                    signedParams);
            Log.d(fragment.rendalio, "trashResult:" + rendalio2.toString());
            if (rendalio2.getBoolean("result")) {
                dataManager.reset();
                m reactivateFinishFragment = new m();
                l qgFragment = fragment;
                Log.d(qgFragment.rendalio, reactivateFinishFragment.getClass().getName());
                FragmentTransaction beginTransaction = TrashAccountActivity.fishermanpassioninvent.beginTransaction();
                beginTransaction.replace(R.id.qg_main_content, reactivateFinishFragment).setTransition(4097);
                beginTransaction.addToBackStack((String) null);
                try {
                    beginTransaction.commitAllowingStateLoss();
                } catch (Exception unused) {
                    Log.d(qgFragment.rendalio, "commit fragment but destoryed");
                }
            } else {
                Log.d(fragment.rendalio, "变更失败");
                fragment.getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            QGLog.LogException(e);
        }
    }
}
