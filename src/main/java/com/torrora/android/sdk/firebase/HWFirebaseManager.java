/*
 * Fetches the FirebaseAnalytics instance once at construction and reuses it;
 * logCompleteTutorialEvent sends the standard tutorial-complete event with no parameters.
 */
package com.torrora.android.sdk.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The game's events for Firebase Analytics.
 */
public class HWFirebaseManager {
    private final FirebaseAnalytics analytics;

    public HWFirebaseManager(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public void logCompleteTutorialEvent() {
        analytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, new Bundle());
    }
}
