/*
 * Application subclass that, when the process starts, registers a LifecycleLogger for the
 * lifecycle callbacks of every activity.
 */
package com.qualevel.game;

import rendalio.rendalio.rendalio.LifecycleLogger;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new LifecycleLogger());
    }
}
