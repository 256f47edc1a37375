/*
 * Runs the SDK core as the shell uses it. An email login is tried against the SDK server's account
 * table, first with a wrong password and then with the right one. A failing init is made by
 * stopping the server. Fields and buttons are found by walking the login screen's visible views by
 * hint or by clickable text, then filled or clicked directly. After the login, the session is
 * compared with the stored account, and the game server's first request must carry the uid.
 */
package com.torrora.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qualevel.game.AppHarness;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.utils.ConfigChecker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The SDK core as the shell uses it: init, the login requests, the session and the login result. */
@RunWith(RobolectricTestRunner.class)
public class QuickGameManagerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started harness, stopped
     * in stop.
     */
    private final AppHarness app = new AppHarness().start();

    @After
    public void stop() {
        app.stop();
    }

    /** Email login: the server's error on a wrong password, the server's user in the session, the user to the game. */
    @Test
    public void emailLoginFillsSessionAndReachesGame() {
        JSONObject account = new JSONObject();
        account.put("uid", "900001");
        account.put("username", "ann@example.com");
        account.put("email", "ann@example.com");
        // The stored password is ConfigChecker.md5 of "secret12"; "wrong123" is the rejected one.
        account.put("password", ConfigChecker.md5("secret12"));
        // An empty providers object, so the account has no linked sign-in provider.
        account.put("providers", new JSONObject());
        app.sdkServer.accounts.put("900001", account);

        app.launch();
        app.waitFor("the login screen", () -> app.follow() instanceof com.torrora.android.sdk.activity.HWLoginActivity);
        Activity login = app.front();
        type(login, "Email", "ann@example.com");
        type(login, "Password (6-20 characters)", "wrong123");
        button(login, "Log in").performClick();
        app.waitFor("the server's error", () -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login must leave no session.
        assertNull(DataManager.Holder.INSTANCE.userData);

        type(login, "Password (6-20 characters)", "secret12");
        button(login, "Log in").performClick();
        app.waitFor("the session", () -> DataManager.Holder.INSTANCE.userData != null);
        assertEquals("900001", DataManager.Holder.INSTANCE.userData.getUid());
        // The user token and the session token come from two separate account fields, token and
        // authToken.
        assertEquals(account.getString("token"), DataManager.Holder.INSTANCE.userData.getToken());
        assertEquals(account.getString("authToken"), DataManager.Holder.INSTANCE.sessionToken);

        // The success notice closes by itself; the game's SDKCallback then checks the user with its server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The game server's first request carries the logged-in uid in its params.
        app.waitFor("the login check", () -> !app.gameServer.requests.isEmpty());
        assertEquals("900001", app.gameServer.requests.get(0).getJSONObject("params").getString("uid"));
    }

    /** Init that can't reach the server reports failure to the game, which shows its alert. */
    @Test
    public void initFailureReachesGame() {
        // Stopping the SDK server before launch makes init fail. The game then shows its own alert
        // and stays on MainActivity.
        app.sdkServer.stop();
        app.launch();
        app.waitFor("the alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("init sdk error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(app.front() instanceof com.qualevel.game.MainActivity);
    }

    private static void type(Activity activity, String hint, String text) {
        // The cast holds because with hint true, find only returns an EditText or null.
        EditText edit = (EditText) find(activity.getWindow().getDecorView(), hint, true);
        if (edit == null) {
            throw new AssertionError("no field " + hint);
        }
        edit.setText(text);
    }

    /** The login panel's button, not the title above it that has the same word. */
    private static View button(Activity activity, String text) {
        // Only clickable text views match, so a non-clickable title with the same word is skipped.
        return find(activity.getWindow().getDecorView(), text, false);
    }

    private static View find(View view, String text, boolean hint) {
        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Hints are compared through String.valueOf, so a view with no hint is compared as "null"
        // instead of throwing.
        if (hint ? view instanceof EditText && text.equals(String.valueOf(((EditText) view).getHint()))
                : view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
