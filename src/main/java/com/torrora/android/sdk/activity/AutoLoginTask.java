/*
 * Adapts the login activity's autoLogin call to a Runnable. It holds only the listener it was
 * built with and keeps no state of its own.
 */
package com.torrora.android.sdk.activity;

public class AutoLoginTask implements Runnable {

    public final HWLoginActivity.AutoLoginListener listener;

    public AutoLoginTask(HWLoginActivity.AutoLoginListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Calls autoLogin on the login activity reached through listener.outer.
        this.listener.outer.autoLogin();
    }
}
