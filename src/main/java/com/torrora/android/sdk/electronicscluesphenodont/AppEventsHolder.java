/*
 * Lazily creates one shared holder on first getInstance call and keeps a static Facebook
 * AppEventsLogger slot that this code never assigns.
 */
package com.torrora.android.sdk.electronicscluesphenodont;

import com.facebook.appevents.AppEventsLogger;

public class AppEventsHolder {
    public static AppEventsHolder instance;
    public static AppEventsLogger logger;

    public AppEventsHolder() {}

    public static AppEventsHolder getInstance() {
        if (instance == null) {
            instance = new AppEventsHolder();
        }
        return instance;
    }
}
