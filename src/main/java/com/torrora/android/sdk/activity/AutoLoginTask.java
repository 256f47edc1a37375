package com.torrora.android.sdk.activity;

public class AutoLoginTask implements Runnable {

    public final HWLoginActivity.AutoLoginListener listener;

    public AutoLoginTask(HWLoginActivity.AutoLoginListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Calls mesmerizednitrogenmight on the login activity reached through holder.outer.
        this.listener.outer.autoLogin();
    }
}
