/*
 * Every callback goes through log, which writes the activity's simple class name followed by an
 * event word, for example "MainActivity resumed". The class holds no per-activity state, so one
 * registered instance serves every activity.
 */
package rendalio.rendalio.rendalio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import rendalio.rendalio.rendalio.unbearablestear.AppLog;

/**
 * Activity lifecycle callbacks the Application registers: each transition of every activity is
 * passed to AppLog.verbose, which drops it while AppLog's level is ERROR.
 */
public final class LifecycleLogger implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLifecycle";

    private static void log(Activity activity, String event) {
        // An anonymous activity class has an empty simple name, so its line starts with a space.
        AppLog.verbose(TAG, activity.getClass().getSimpleName() + " " + event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is not logged, so a first creation and a recreation produce the same
        // line.
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // outState is left untouched, so this callback adds nothing to the saved state.
        log(activity, "saving state");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
