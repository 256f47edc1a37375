/*
 * Drives a user through the SDK's screens for tests. A login launches the app, waits for the login
 * screen, taps a button and, for a guest, continues past the tips. It then waits until the game
 * screen shows its "Game: " text. Other steps call the game's shell commands through the Egret
 * view's external interfaces, type into fields found by their hint, and bind an email with a code
 * read from the SDK server. Every wait polls through the harness and moves the main looper's
 * clock, so timed dialogs and countdowns make progress.
 */
package com.torrora.android.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.qualevel.game.AppHarness;
import com.qualevel.game.MainActivity;
import com.torrora.android.sdk.activity.BindEmailActivity;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.elsewhereforty.FloatManager;

import java.time.Duration;
import java.util.Objects;

/** A user's steps through the SDK's screens, on the app that AppHarness runs. */
final class AccountSession {
    /**
     * Every step goes through this harness's started list, servers and tap and wait helpers; the
     * session keeps no state of its own.
     */
    final AppHarness app;

    AccountSession(AppHarness app) {
        this.app = app;
    }

    /** Logs in with the login screen's button, plays on, and opens the float menu's user center. */
    Activity loginAndOpenCenter(String button) {
        login(button);
        // Menu item 1 is selected directly on the manager, without opening the menu first.
        FloatManager.getInstance().onMenuItemClick(null, 1);
        return app.follow();
    }

    /** Starts the app and logs in with the login screen's button; a guest plays on past the tips. */
    void login(String button) {
        app.launch();
        Activity login = loginScreen();
        app.tap(login, button);
        // Each poll moves the clock a second. The wait ends on either the game or the guest tips,
        // because a provider button goes straight to the game.
        app.waitFor("the login", () -> {
            later(1);
            return playing() || AppHarness.texts(login).contains("Continue as guest");
        });
        // Only a guest login stops at the tips, so the extra tap happens only then.
        if (!playing()) {
            app.tap(login, "Continue as guest");
        }
        waitForGame();
    }

    /** What the game sends the shell's report2Third command (role and tutorial reports). */
    void reportToSdk(String json) {
        sendToShell("report2Third", json);
    }

    /** A command of the game to the shell, as the engine passes it on. */
    void sendToShell(String command, String message) {
        // The callback registered under the command name gets the raw message, as it would from
        // the engine.
        game().getEgretView().externalInterfaces.get(command).callback(message);
        // Lets posted work run, so the command's effects are in place before the caller checks
        // them.
        app.idle();
    }

    /** The login screen, once the SDK's init has answered. */
    Activity loginScreen() {
        app.waitFor("the login screen", () -> app.follow() instanceof HWLoginActivity);
        return app.front();
    }

    void waitForGame() {
        app.waitFor("the game", () -> {
            later(1);
            return playing();
        });
        app.follow();
    }

    boolean playing() {
        MainActivity game = game();
        // A missing or finishing game counts as not playing.
        return game != null && AppHarness.texts(game).toString().contains("Game: ");
    }

    MainActivity game() {
        // Searches from the newest start back, so a game restarted after a logout wins over the
        // finished one. A cleared reference gives null and fails instanceof.
        for (int i = app.started.size() - 1; i >= 0; i--) {
            Activity activity = app.started.get(i).get();
            if (activity instanceof MainActivity && !activity.isFinishing()) {
                return (MainActivity) activity;
            }
        }
        return null;
    }

    /** Moves the clock on (dialogs that close themselves, countdowns) and opens what was started. */
    Activity later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return app.follow();
    }

    void bindEmail(Activity center, BindEmailActivity page, String email, String password) {
        type(page, "Email", email);
        // The code held before sending is kept, so the wait below ends only once a new code has
        // been issued. The same second argument, 2, is used in all three lookups.
        String old = app.sdkServer.codeFor(email, 2);
        app.tap(page, "Send code");
        app.waitFor("the code", () -> !Objects.equals(old, app.sdkServer.codeFor(email, 2)));
        type(page, "Verification code", app.sdkServer.codeFor(email, 2));
        type(page, "Password (6 to 20 characters)", password);
        app.tap(page, "Bind");
        app.waitFor("the bind", () -> AppHarness.texts(page).contains("Your email is bound to this account."));
        app.tap(page, "OK");
        // The bind page was started for a result, so its result is handed to the center here.
        returnFrom(center, page);
    }

    /** Taps a row of the center and returns the page it opened (the newest started). */
    Activity open(Activity from, String text) {
        app.tap(from, text);
        app.follow();
        // The newest entry of started is taken as the page that the tap opened.
        return app.started.get(app.started.size() - 1).get();
    }

    /** Waits for a page the center started for a result to finish, and hands the center its result. */
    void returnFrom(Activity center, Activity page) {
        app.waitFor(page + " to finish", page::isFinishing);
        // The page's own intent, result code and result data reach the center as the result of
        // that intent.
        shadowOf(center).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        app.idle();
    }

    void type(Activity activity, String hint, String text) {
        EditText field = field(activity.getWindow().getDecorView(), hint);
        if (field == null) {
            throw new AssertionError("no field \"" + hint + "\" on " + activity);
        }
        field.setText(text);
        app.idle();
    }

    private static EditText field(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        // Only visible groups are searched, so a field with the same hint in a hidden panel is
        // skipped. The search is depth first, and the first match wins.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
