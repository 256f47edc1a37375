/*
 * On tap, logs the request and starts a new thread running TrashAccountRunnable, so the
 * synchronous trash request runs on its own thread.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.e.TrashAccountFragment;

public class TrashAccountClickListener implements View.OnClickListener {

    public final TrashAccountFragment fragment;

    public TrashAccountClickListener(TrashAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d(fragment.TAG, "请求cUserTrash接口");
        // Every tap starts a new thread and sends a new request.
        new Thread(new TrashAccountRunnable(fragment)).start();
    }
}
