/*
 * Handles the server's reply to binding a pre-registered user. A failure is only logged. A success
 * clears the stored pre-registration flag and then tells the registered pre-register listener that
 * the check succeeded.
 */
package com.torrora.android.sdk.intensitylatelymine;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.torrora.android.sdk.listener.GooglePreRegisterListener;
import com.torrora.android.sdk.strengthcustom.ListenerHolder;

public final class PreRegisterCallback implements com.torrora.android.sdk.http.ResponseCallback {
    public PreRegisterCallback() {
    }

    @Override
    public void onFailed(Object data) {
        Log.e("QGNewGPHelper", "bindPreRegUser error " + data);
    }

    @Override
    public void onSuccess(Object data) {
        com.torrora.android.sdk.QuickGameSDK sdk = com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE;
        Context context = sdk.getContext();
        // Without a context the flag is not cleared and the listener is not told, so the success
        // is dropped.
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences("preRegistration", 0);
            SharedPreferences.Editor edit = sp.edit();
            edit.putBoolean("preRegistration", false);
            // apply() writes in the background, so the listener may run before the flag reaches
            // disk.
            edit.apply();
            if (ListenerHolder.preRegisterListener != null) {
                GooglePreRegisterListener listener = ListenerHolder.preRegisterListener;
                if (listener != null) {
                    listener.onCheckSuccess();
                }
            }
        }
    }
}
