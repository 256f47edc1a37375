/*
 * Drives the app end to end in Robolectric tests. start runs the SDK server on port 18080 and the
 * game server on 18081, then sets up OpenGL support. launch resolves the launcher intent, and
 * follow then opens each activity the app starts, in order. Every controller is kept in started,
 * which front, settle and stop walk; stop must be called to shut the servers and destroy any
 * activities left open. Views are found by walking the decor view tree and skipping anything that
 * is not visible.
 */
package com.qualevel.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.GameServer;
import standin.SdkServer;

/**
 * Runs the app as Android would inside Robolectric: the stand-in servers on the ports the
 * settings name, the launcher from the manifest, every activity the app starts, and taps on what
 * the screen shows.
 */
public final class AppHarness {
    public SdkServer sdkServer;
    public GameServer gameServer;
    /**
     * Controllers are kept oldest first, and front scans from the end, so later activities take
     * precedence.
     */
    public final List<ActivityController<?>> started = new ArrayList<>();

    public AppHarness start() {
        sdkServer = SdkServer.start(18080);
        // The game server takes the SDK server object, so the SDK server has to be started first.
        gameServer = GameServer.start(18081, sdkServer);
        // The engine asks for OpenGL ES 2.0, which Robolectric reports as missing.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        return this;
    }

    public void stop() {
        // Timers the app started on other threads (the login check's retry 100 ms on) post to the
        // main looper: let them run out in this test, not in the next one.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Skips controllers that are already destroyed, such as those settle has handled.
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        sdkServer.stop();
        gameServer.stop();
    }

    /** Starts the launcher activity the manifest names, then each activity the app starts. */
    public Activity launch() {
        // Limiting the intent to the app's own package keeps launcher activities from other
        // packages from matching.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(main);
        return follow();
    }

    /** Creates the activity an intent names, as the system would, and shows it. */
    public Activity open(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("no activity answers " + intent);
        }
        try {
            // The activity class is loaded by the name in the resolved entry, and asSubclass
            // throws ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, and passes the intent
            // along, so the activity's getIntent sees it.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens every activity started so far; returns the one in front. */
    public Activity follow() {
        idle();
        Intent next;
        // getNextStartedActivity removes each intent as it returns it. Every started activity is
        // therefore opened once, including those started while earlier ones were opening.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            open(next);
            idle();
        }
        // Returns null when every activity is finishing or destroyed.
        return front();
    }

    /** The newest activity that is not finishing. */
    public Activity front() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** Takes each finished activity through onPause, onStop and onDestroy, as the system does. */
    public void settle() {
        for (ActivityController<?> controller : started) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    public void idle() {
        // Runs only the tasks already queued on the main looper. Work posted later from other
        // threads needs another idle, which waitFor and stop provide.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server replies come from other threads). */
    public void waitFor(String what, BooleanSupplier condition) {
        // The condition is checked after each idle, so results that server threads posted to the
        // main looper are processed before each test.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that becomes true on the
            // last round still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts a user sees on the activity, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // An EditText contributes its hint, not its typed text, so an empty field still shows
            // up by its prompt.
            CharSequence text = view instanceof EditText ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth first in index order, so "top to bottom" means tree
            // order, not screen position.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Taps the visible view showing this text. */
    public void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity + ": " + texts(activity));
        }
        // performClick calls the listener directly, and idle then runs whatever the listener
        // posted.
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Unlike texts(), an EditText matches here by its text, not its hint. The comparison is
        // exact, case and spaces included, and the first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
