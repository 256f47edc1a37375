package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.e.l;

public class TrashAccountClickListener implements View.OnClickListener {

    public final l fragment;

    public TrashAccountClickListener(l fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d(fragment.rendalio, "请求cUserTrash接口");
        new Thread(new TrashAccountRunnable(fragment)).start();
    }
}
