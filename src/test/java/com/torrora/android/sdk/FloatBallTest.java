/*
 * Tests the floating ball that the SDK shows over the game after a login. It covers dragging,
 * snapping to an edge, hiding to an edge tab after idle time, each menu item, and logging out as a
 * provider user and as a guest. Each test resets the user session and the FloatManager singleton
 * before starting the harness, because both outlive a single test. Time moves only by idling the
 * main looper for set durations. The float's state is read from the manager's fields, and ball()
 * first brings the ball back from its tab, so menu taps work whenever it has hidden.
 */
package com.torrora.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualevel.game.AppHarness;
import com.qualevel.game.LaunchActivity;
import com.qualevel.game.MainActivity;
import com.torrora.android.sdk.activity.HWAccountCenterActivity;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.elsewhereforty.FloatManager;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.strengthcustom.ListenerHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import standin.ProviderSignIn;

/** Issue 8: the floating ball over the game after a login, and its menu. */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    private final AppHarness app = new AppHarness();
    /**
     * The shared manager; normalView, hideView, menuView and layoutParams are read directly to see
     * what the float shows.
     */
    private final FloatManager floatManager = FloatManager.getInstance();

    @Before
    public void setUp() {
        // As in a new process: no user and no float left from an earlier run.
        DataManager.Holder.INSTANCE.reset();
        floatManager.release();
        app.start();
    }

    @After
    public void tearDown() {
        // Restores Robolectric's default of not running real view animations, which one test turns
        // on.
        ShadowView.setUseRealViewAnimations(false);
        // The support callback is static, so it is cleared to let the next test's Support tap
        // start the help page again.
        ListenerHolder.customerServiceCallback = null;
        app.stop();
    }

    private boolean later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Returns true so it can be chained with && in wait conditions, moving the clock on each
        // poll.
        return true;
    }

    private Intent nextStarted() {
        // Takes the next started intent off the application's queue, so successive calls see
        // successive starts; it gives null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs in from the login screen with a provider; returns the game screen. */
    private Activity signIn(String button, String provider) {
        // Each poll moves the clock 100 ms so the SDK's init can answer. The ball must not exist
        // before the login.
        app.waitFor("the login screen", () -> later(100) && app.follow() instanceof HWLoginActivity);
        assertNull(floatManager.normalView);
        // Set before the tap, with an id of the provider name plus "-1" and a name built from the
        // button text.
        ProviderSignIn.setUser(provider, provider + "-1", button + " user", "token");
        app.tap(app.front(), button);
        // The wait also needs a non-zero showState, so it ends only after the float has been set
        // up over the game.
        app.waitFor("the game", () -> later(200) && app.follow() instanceof MainActivity && floatManager.showState != 0);
        return app.front();
    }

    /** The ball, brought back from its edge tab if it hid there meanwhile. */
    private View ball() {
        if (floatManager.hideView != null) {
            // Clicking the tab's icon restores the ball and clears hideView.
            floatManager.hideView.iconView.performClick();
            app.idle();
        }
        return floatManager.normalView;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with metaState 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void tapMenu(String item) {
        View ball = ball();
        // A down and an up at the same point count as a tap, which opens the menu instead of
        // dragging the ball.
        touch(ball, MotionEvent.ACTION_DOWN, 10, 300);
        touch(ball, MotionEvent.ACTION_UP, 10, 300);
        app.idle();
        find(floatManager.menuView, item).performClick();
        app.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The ViewGroup check sits in the loop condition, so a leaf ends at once. The search is
        // depth first, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theBallShowsOverTheGameSnapsToAnEdgeHidesAndComesBack() {
        app.launch();
        Activity game = signIn("Twitter", "twitter");
        View ball = ball();
        assertTrue(ball.isAttachedToWindow());
        // The ball's context is the game activity, not the application.
        assertSame(game, ball.getContext());

        // Dragging from (10, 300) to (250, 350) moves the ball down by 50. The release snaps it to
        // the right edge, so x becomes screenWidth minus the ball's width.
        int y = floatManager.layoutParams.y;
        touch(ball, MotionEvent.ACTION_DOWN, 10, 300);
        touch(ball, MotionEvent.ACTION_MOVE, 250, 350);
        touch(ball, MotionEvent.ACTION_UP, 250, 350);
        // The snap runs over time, so 500 ms pass before the check.
        later(500);
        assertEquals(y + 50, floatManager.layoutParams.y);
        assertFalse(FloatManager.isLeftSide);
        assertEquals(FloatManager.screenWidth - ball.getWidth(), floatManager.layoutParams.x);

        // After 3 s without touches, the ball is removed and the edge tab takes its place.
        later(3000);
        assertFalse(ball.isAttachedToWindow());
        assertTrue(floatManager.hideView.isAttachedToWindow());
        floatManager.hideView.iconView.performClick();
        app.idle();
        assertTrue(floatManager.normalView.isAttachedToWindow());
        // Clicking the tab drops hideView, which is why ball() can test it for null.
        assertNull(floatManager.hideView);
    }

    @Test
    public void eachMenuItemReachesItsResult() {
        app.launch();
        Activity game = signIn("Twitter", "twitter");
        View ball = ball();
        touch(ball, MotionEvent.ACTION_DOWN, 10, 300);
        touch(ball, MotionEvent.ACTION_UP, 10, 300);
        app.idle();
        assertTrue(floatManager.menuView.isAttachedToWindow());
        // The ball hides while the menu is open. The menu closes itself after 3 s, and the ball
        // shows again.
        assertEquals(View.GONE, ball.getVisibility());
        later(3000);
        assertNull(floatManager.menuView);
        assertEquals(View.VISIBLE, ball.getVisibility());

        tapMenu("Account");
        // Account starts the account center, and the menu closes after any item is chosen.
        assertEquals(HWAccountCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(floatManager.menuView);
        tapMenu("Help");
        Intent help = nextStarted();
        assertEquals(HWWebViewActivity.class.getName(), help.getComponent().getClassName());
        // Help opens the SDK server's /help page in the web view, passed as the "url" extra.
        assertEquals(app.sdkServer.baseUrl() + "/help", help.getStringExtra("url"));
        tapMenu("Support");
        // With no customer-service callback set, Support opens the same help URL.
        assertEquals(app.sdkServer.baseUrl() + "/help", nextStarted().getStringExtra("url"));
        boolean[] called = new boolean[1];
        // Once a callback is set, Support calls it and starts no screen.
        ListenerHolder.customerServiceCallback = () -> called[0] = true;
        tapMenu("Support");
        assertTrue(called[0]);
        assertNull(nextStarted());

        tapMenu("Log out");
        // Logging out clears the user and the ball, finishes the game and starts LaunchActivity.
        // peek leaves that intent in the queue.
        assertNull(DataManager.Holder.INSTANCE.userData);
        assertNull(floatManager.normalView);
        assertTrue(game.isFinishing());
        assertEquals(LaunchActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        // A second login with another provider must attach a new ball to the new game activity,
        // not to the finished one.
        Activity restarted = signIn("LINE", "line");
        assertTrue(restarted != game);
        assertSame(restarted, ball().getContext());
    }

    @Test
    public void aGuestLoggingOutIsOfferedToBindFirst() {
        app.launch();
        // The guest path stops at the tips, which need their own tap before the game starts.
        app.waitFor("the login screen", () -> later(100) && app.follow() instanceof HWLoginActivity);
        app.tap(app.front(), "Play as guest");
        app.waitFor("the guest tips", () -> later(100) && AppHarness.texts(app.front()).contains("Continue as guest"));
        app.tap(app.front(), "Continue as guest");
        app.waitFor("the game", () -> later(200) && app.follow() instanceof MainActivity && floatManager.showState != 0);

        tapMenu("Log out");
        // For a guest, Log out asks first. The positive button opens the account center to bind,
        // and the guest stays logged in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle();
        assertEquals(HWAccountCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(DataManager.Holder.INSTANCE.userData.isGuest());
        tapMenu("Log out");
        // The negative button logs out anyway and restarts from LaunchActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        app.idle();
        assertNull(DataManager.Holder.INSTANCE.userData);
        assertEquals(LaunchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLogOutWhileTheBallSlidesOutLeavesNoFloat() {
        // The slide-out runs as on a device: it starts when the ball is drawn.
        ShadowView.setUseRealViewAnimations(true);
        app.launch();
        Activity game = signIn("Twitter", "twitter");
        View ball = ball();
        later(3000);
        // Real animations start on their first draw, so the ball is drawn once into a 48 by 48
        // bitmap. That starts the slide-out queued by the 3 s idle.
        ball.draw(new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
        assertTrue(floatManager.normalView.iconView.getAnimation().hasStarted());
        // The logout comes mid-animation. After the animation's time has passed, neither the tab
        // nor the ball may remain.
        QuickGameManager.getInstance().logout(game);
        later(1000);
        assertNull(floatManager.hideView);
        assertNull(floatManager.normalView);
    }
}
