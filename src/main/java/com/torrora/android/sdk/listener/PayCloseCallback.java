package com.torrora.android.sdk.listener;

/**
 * What PayLauncher keeps to be told that the pay screen closed; it declares no call of its own.
 */
public interface PayCloseCallback {
}
