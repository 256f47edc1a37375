package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.AccountRecoverActivity;
import com.torrora.android.sdk.e.e;
import com.torrora.android.sdk.e.f;
import com.torrora.android.sdk.utils.log.QGLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RecoverAccountRunnable implements Runnable {

    public final e fragment;

    public RecoverAccountRunnable(e fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("uid", com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.userData.getUid());
            // Status 2 restores a trashed account
            hashMap.put("tStatus", 2);
            Map<String, String> signedParams = com.torrora.android.sdk.http.HttpRequests.sign(fragment.getActivity(), hashMap);
            JSONObject rendalio2 = com.torrora.android.sdk.http.HttpRequests.postSync("/v1/auth/cUserTrash",
                    signedParams);
            Log.d(fragment.rendalio, "恢复 trashResult:" + rendalio2.toString());
            if (rendalio2.getBoolean("result")) {
                f recoverFinishFragment = new f();
                e eVar = fragment;
                Log.d(eVar.rendalio, recoverFinishFragment.getClass().getName());
                FragmentTransaction beginTransaction = AccountRecoverActivity.fishermanpassioninvent.beginTransaction();
                beginTransaction.replace(R.id.qg_main_content, recoverFinishFragment).setTransition(4097);
                beginTransaction.addToBackStack((String) null);
                try {
                    beginTransaction.commitAllowingStateLoss();
                } catch (Exception unused) {
                    Log.d(eVar.rendalio, "commit fragment but destoryed");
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
