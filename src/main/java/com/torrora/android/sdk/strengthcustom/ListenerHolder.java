/*
 * Static slots for the game's customer-service callback and pre-register listener. Both are null
 * until assigned and are shared across the whole process.
 */
package com.torrora.android.sdk.strengthcustom;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.listener.GooglePreRegisterListener;

/**
 * Listeners the game can hand the SDK.
 */
public class ListenerHolder {
    public static QuickGameManager.CustomerServiceCallback customerServiceCallback;
    public static GooglePreRegisterListener preRegisterListener;
}
