package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.e.e;

public class RecoverAccountClickListener implements View.OnClickListener {

    public final e fragment;

    public RecoverAccountClickListener(e fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d(fragment.rendalio, "请求cUserTrash接口:恢复");
        new Thread(new RecoverAccountRunnable(fragment)).start();
    }
}
