package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics, which Maven Central does not serve: it keeps the events the
 * app logs (name and params) in memory where a run can read them, and sends nothing.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /**
     * The real FirebaseAnalytics exposes no logged events.
     */
    public final List<String> events = new ArrayList<>();

    public static final class Event {
        public static final String TUTORIAL_COMPLETE = "tutorial_complete";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(name + " " + params);
    }
}
