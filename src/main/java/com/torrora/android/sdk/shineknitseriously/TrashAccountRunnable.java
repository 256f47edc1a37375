/*
 * Runs the move-to-trash request on a worker thread. It signs the current uid with tStatus 1,
 * posts it synchronously to /v1/auth/cUserTrash and reads the boolean result. On the main thread,
 * a true result resets the shared DataManager and swaps TrashAccountActivity's content for
 * TrashSuccessFragment, and a false one finishes the activity. An exception before the hand-off,
 * such as a failed call or a reply without a result key, is only logged and the page stays.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.TrashAccountActivity;
import com.torrora.android.sdk.e.TrashAccountFragment;
import com.torrora.android.sdk.e.TrashSuccessFragment;
import com.torrora.android.sdk.utils.log.QGLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrashAccountRunnable implements Runnable {

    public final TrashAccountFragment fragment;

    public TrashAccountRunnable(TrashAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Held in a local so the UI lambda resets the same instance whose uid was sent.
        com.torrora.android.sdk.manager.DataManager dataManager = com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE;
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", dataManager.userData.getUid());
            // Status 1 moves the account to the trash
            params.put("tStatus", 1);
            Map<String, String> signedParams = com.torrora.android.sdk.http.HttpRequests.sign(fragment.getActivity(), params);
            JSONObject trashResult = com.torrora.android.sdk.http.HttpRequests.postSync("/v1/auth/cUserTrash",
                    signedParams);
            Log.d(fragment.TAG, "trashResult:" + trashResult.toString());
            // getBoolean throws JSONException for a missing or non-boolean result, which ends the
            // run in the catch below.
            boolean trashed = trashResult.getBoolean("result");
            // The page change and the finish run on the main thread; this runnable is a worker's.
            fragment.getActivity().runOnUiThread(() -> {
                if (trashed) {
                    // The reset runs only after the server confirms, so a failed trash keeps the
                    // user data. The uid was already read into params.
                    dataManager.reset();
                    TrashSuccessFragment reactivateFinishFragment = new TrashSuccessFragment();
                    Log.d(fragment.TAG, reactivateFinishFragment.getClass().getName());
                    FragmentTransaction beginTransaction = TrashAccountActivity.fragmentManager.beginTransaction();
                    beginTransaction.replace(R.id.qg_main_content, reactivateFinishFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Adding the swap to the back stack means Back returns to the trash page.
                    beginTransaction.addToBackStack(null);
                    try {
                        beginTransaction.commitAllowingStateLoss();
                    } catch (Exception unused) {
                        Log.d(fragment.TAG, "commit fragment but destoryed");
                    }
                } else {
                    Log.d(fragment.TAG, "变更失败");
                    fragment.getActivity().finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            QGLog.LogException(e);
        }
    }
}
