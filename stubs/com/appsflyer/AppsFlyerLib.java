package com.appsflyer;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the AppsFlyer SDK's AppsFlyerLib (com.appsflyer:af-android-sdk), whose service can't
 * be reached here: it sends nothing, and keeps the events the app logs (name and values) in memory
 * where a run can read them.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    public final List<String> events = new CopyOnWriteArrayList<>();
    public AppsFlyerInAppPurchaseValidatorListener validatorListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(eventName + " " + eventValues);
    }

    public void registerValidatorListener(Context context, AppsFlyerInAppPurchaseValidatorListener listener) {
        validatorListener = listener;
    }
}
