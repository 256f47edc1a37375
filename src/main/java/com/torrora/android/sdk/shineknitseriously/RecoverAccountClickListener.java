/*
 * On tap, logs the request and starts a new thread running RecoverAccountRunnable, so the
 * synchronous restore request runs off the main thread.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.e.NoticeTrashedFragment;

public class RecoverAccountClickListener implements View.OnClickListener {

    public final NoticeTrashedFragment fragment;

    public RecoverAccountClickListener(NoticeTrashedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d(fragment.tag, "请求cUserTrash接口:恢复");
        // Each tap starts its own thread, so repeated taps send repeated requests.
        new Thread(new RecoverAccountRunnable(fragment)).start();
    }
}
