/*
 * Launches the app once through the harness and prints each started activity's class, finishing
 * state and visible texts, then the screen in front; the finally block stops the harness even if
 * launch throws.
 */
package com.qualevel.game;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stand-ins, launches the app from its launcher as Android
 * would, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppHarness app = new AppHarness().start();
        try {
            Activity screen = app.launch();
            System.out.println("Started: " + app.started.size() + " activities");
            for (int i = 0; i < app.started.size(); i++) {
                // Screens are numbered from one in the order the harness started them.
                Activity activity = app.started.get(i).get();
                System.out.println("Screen " + (i + 1) + ": " + activity.getClass().getSimpleName()
                        + (activity.isFinishing() ? " (finished)" : "") + " shows " + AppHarness.texts(activity));
            }
            System.out.println("In front: " + screen.getClass().getSimpleName());
        } finally {
            app.stop();
        }
    }
}
