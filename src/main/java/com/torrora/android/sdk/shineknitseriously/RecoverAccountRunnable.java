/*
 * Runs the account-restore request on a worker thread. It signs the current user's uid with
 * tStatus 2, posts it synchronously to /v1/auth/cUserTrash and reads the boolean result. Back on
 * the main thread, a true result swaps AccountRecoverActivity's content for
 * RecoverAccountSuccessFragment, and a false one finishes the activity. Any exception before that
 * hand-off, such as a failed call or a reply without a result key, is logged and leaves the screen
 * as it was.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.AccountRecoverActivity;
import com.torrora.android.sdk.e.NoticeTrashedFragment;
import com.torrora.android.sdk.e.RecoverAccountSuccessFragment;
import com.torrora.android.sdk.utils.log.QGLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RecoverAccountRunnable implements Runnable {

    public final NoticeTrashedFragment fragment;

    public RecoverAccountRunnable(NoticeTrashedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.userData.getUid());
            // Status 2 restores a trashed account
            params.put("tStatus", 2);
            Map<String, String> signedParams = com.torrora.android.sdk.http.HttpRequests.sign(fragment.getActivity(), params);
            JSONObject trashResult = com.torrora.android.sdk.http.HttpRequests.postSync("/v1/auth/cUserTrash",
                    signedParams);
            Log.d(fragment.tag, "恢复 trashResult:" + trashResult.toString());
            // getBoolean throws JSONException when result is missing or not boolean-like, and the
            // outer catch then logs it.
            boolean restored = trashResult.getBoolean("result");
            // The page change and the finish run on the main thread; this runnable is a worker's.
            fragment.getActivity().runOnUiThread(() -> {
                if (restored) {
                    RecoverAccountSuccessFragment recoverFinishFragment = new RecoverAccountSuccessFragment();
                    Log.d(fragment.tag, recoverFinishFragment.getClass().getName());
                    FragmentTransaction beginTransaction = AccountRecoverActivity.fragmentManager.beginTransaction();
                    beginTransaction.replace(R.id.qg_main_content, recoverFinishFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Adding the swap to the back stack lets Back return to the notice page
                    // instead of leaving the activity.
                    beginTransaction.addToBackStack(null);
                    try {
                        // commitAllowingStateLoss lets the swap go ahead even after the activity
                        // has saved its state. If the commit still throws, the swap is dropped and
                        // only logged.
                        beginTransaction.commitAllowingStateLoss();
                    } catch (Exception unused) {
                        Log.d(fragment.tag, "commit fragment but destoryed");
                    }
                } else {
                    Log.d(fragment.tag, "变更失败");
                    fragment.getActivity().finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            QGLog.LogException(e);
        }
    }
}
