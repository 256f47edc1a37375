/*
 * Forwards named events and their value maps to AppsFlyer through one lazily created shared
 * instance, using the SDK's stored context. Events are sent only while the static enabled flag is
 * true, and any exception is logged instead of thrown.
 */
package com.torrora.android.sdk.electronicscluesphenodont;

import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class AppsFlyerEventLogger {
    public static volatile AppsFlyerEventLogger instance;
    public String lastEventName = null;
    /**
     * Starts false, so logEvent sends nothing until this is set to true.
     */
    public static boolean enabled = false;

    public static AppsFlyerEventLogger getInstance() {
        // The volatile field lets this unlocked check see a fully built instance; rechecking
        // inside the lock stops two threads both creating one.
        if (instance == null) {
            synchronized (AppsFlyerEventLogger.class) {
                if (instance == null) {
                    instance = new AppsFlyerEventLogger();
                }
            }
        }
        return instance;
    }

    public void logEvent(String eventName, Map<String, Object> eventValues) {
        try {
            if (enabled) {
                Log.d("QGAppsFlyerManager", "appsFlyerEvent " + eventName);
                AppsFlyerLib.getInstance().logEvent(com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE.getContext(), eventName, eventValues);
            }
        } catch (Exception e) {
            Log.e("QGAppsFlyerManager", "appsFlyerEvent " + eventName + " Exception "+e.getMessage());
            e.printStackTrace();
        }
    }
}
