/*
 * A single-method callback with no arguments and no return value; success is its only signal.
 */
package com.torrora.android.sdk.listener;

/**
 * Told when a Google Play pre-registration reward was bound to the account.
 */
public interface GooglePreRegisterListener {
    void onCheckSuccess();
}
