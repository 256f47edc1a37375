package com.torrora.android.sdk.activity;

public class LoginRetryTask implements Runnable {

    public final HWLoginActivity.idealpictureimpossible holder;

    public LoginRetryTask(HWLoginActivity.idealpictureimpossible holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Calls mesmerizednitrogenmight on the login activity reached through holder.outer.
        this.holder.outer.mesmerizednitrogenmight();
    }
}
