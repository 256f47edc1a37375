/*
 * Robolectric tests that drive the SDK login activity through email sign-in, saved-account
 * sign-in, guest play, sign-up, password reset, CD key binding, back and close, and
 * country-specific panels. Each test seeds accounts straight into app.sdkServer.accounts, types
 * into EditTexts by id, and taps views by id or by visible text. Success is always judged at the
 * far end: gameLogin(n) reads the uid from the game server's recorded /loginchecknative requests.
 * Asynchronous replies and delayed panels are reached by advancing the main looper's clock rather
 * than by sleeping.
 */
package com.torrora.android.sdk.activity;

import static com.qualevel.game.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qualevel.game.AppHarness;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.utils.ConfigChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The SDK's login screen, from the shell's login through the panels to the game's login check. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    private AppHarness app;

    @Before
    public void start() {
        // Each test builds and starts its own harness, so the server data it changes belongs to
        // this run's harness.
        app = new AppHarness().start();
    }

    /**
     * JUnit runs this even after a failed assertion, so the harness is stopped in every case.
     */
    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void emailLoginShowsEachErrorThenReachesTheGame() {
        String uid = account("ann@example.com", "secret1");
        Activity login = openLogin();
        // The password box is still empty, so one click must report both missing fields together
        // rather than stopping at the first.
        type(login, R.id.et_email, "");
        click(login, R.id.tv_login);
        assertTrue(texts(login).containsAll(List.of("Please enter your email", "Please enter your password")));
        type(login, R.id.et_email, "ann.example.com");
        // "abc" has 3 characters, below the 6-to-20 range that the expected message names.
        type(login, R.id.et_password, "abc");
        click(login, R.id.tv_login);
        assertTrue(texts(login).containsAll(List.of("Please enter a valid email", "The password must be 6 to 20 characters")));
        type(login, R.id.et_email, "ann@example.com");
        type(login, R.id.et_password, "wrong12");
        click(login, R.id.tv_login);
        waitForToast("Wrong password");
        // A failed request must leave the button clickable, or the retry below could not submit
        // again.
        assertTrue(login.findViewById(R.id.tv_login).isClickable());
        type(login, R.id.et_password, "secret1");
        click(login, R.id.tv_login);
        // gameLogin(1) returns the first uid the game checked, which proves that only the final,
        // correct attempt got through.
        assertEquals(uid, gameLogin(1));
    }

    @Test
    public void savedAccountSignsInAfterTheDelayOrIsOfferedAfterSwitching() {
        String uid = account("eve@example.com", "secret1");
        Activity login = openLogin();
        type(login, R.id.et_email, "eve@example.com");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.tv_login);
        // A manual login first, so the next loginAgain finds a saved account; the dialog shows the
        // email because account() also stores it as the username.
        gameLogin(1);
        loginAgain();
        assertEquals("eve@example.com", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_userName)).getText().toString());
        // Nothing is tapped here, so a second game check proves the dialog signs in on its own;
        // the autoLogin request shows which server path was taken.
        assertEquals(uid, gameLogin(2));
        assertTrue(app.sdkServer.requests.stream().anyMatch(r -> "/v1/auth/autoLogin".equals(r.getString("path"))));

        Activity third = loginAgain();
        Dialog delay = ShadowDialog.getLatestDialog();
        delay.findViewById(R.id.tv_switch_account).performClick();
        // Switching during the delay, then running 3 s of clock: no newer dialog may appear, and
        // the new login screen comes up with the saved email already filled in.
        idleFor(3000);
        assertEquals("no sign-in after switching", delay, ShadowDialog.getLatestDialog());
        assertEquals("eve@example.com", ((EditText) third.findViewById(R.id.et_email)).getText().toString());
    }

    @Test
    public void guestSeesTheTipsUntilTheyAreTurnedOff() {
        Activity login = openLogin();
        app.tap(login, "Play as guest");
        app.waitFor("the guest tips", () -> texts(login).contains("Continue as guest"));
        // The tips are turned off before continuing; the second guest round below depends on this.
        app.tap(login, "Don't show again");
        app.tap(login, "Continue as guest");
        String uid = gameLogin(1);
        // The guest's username is created on the server, so the welcome dialog must show the
        // server's value.
        assertEquals(app.sdkServer.account(uid).getString("username"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_userName)).getText().toString());
        assertTrue(app.sdkServer.account(uid).getBooleanValue("isGuest"));

        app.settle();
        // Here "Continue as guest" is not tapped, so reaching gameLogin(2) proves the tips stayed
        // hidden; a different uid proves a new guest account was made.
        app.tap(loginAgain(), "Play as guest");
        assertNotEquals(uid, gameLogin(2));
    }

    @Test
    public void registerWithTheEmailCodeAfterAcceptingTheAgreement() {
        // Set before the screen opens, so that sign-up asks for the email code.
        app.sdkServer.initData.getJSONObject("config").put("needVcode", true);
        Activity login = openLogin();
        app.tap(login, "Sign up");
        app.tap(login, "User Agreement");
        app.waitFor("the agreement", () -> app.follow() instanceof HWWebViewActivity);
        Activity agreement = app.front();
        WebView page = agreement.findViewById(R.id.hw_webview);
        // The agreement page must show exactly the server's agreementText, passed through
        // loadDataWithBaseURL.
        assertEquals(app.sdkServer.agreementText, shadowOf(page).getLastLoadDataWithBaseURL().data);
        agreement.findViewById(R.id.fl_close).performClick();
        assertTrue(agreement.isFinishing());

        type(login, R.id.et_email, "cat@example.com");
        app.tap(login, "Send code");
        waitForToast("The code was sent to your email");
        type(login, R.id.et_password, "secret1");
        type(login, R.id.et_code, app.sdkServer.codeFor("cat@example.com", 1));
        app.tap(login, "Sign up");
        waitForToast("Please accept the User Agreement");
        app.tap(login, "I accept the");
        app.tap(login, "Sign up");
        assertEquals("cat@example.com", app.sdkServer.account(gameLogin(1)).getString("email"));
    }

    @Test
    public void forgotPasswordResetsItForTheNextLogin() {
        String uid = account("bob@example.com", "secret1");
        Activity login = openLogin();
        app.tap(login, "Forgot password?");
        type(login, R.id.et_email, "nobody@example.com");
        app.tap(login, "Send code");
        waitForToast("Account does not exist");
        type(login, R.id.et_email, "bob@example.com");
        app.tap(login, "Send code");
        app.waitFor("the reset page", () -> texts(login).contains("Change password"));
        // "59s" right after the send shows that the resend countdown is running; idleFor(60000)
        // then runs it out so that Send code is accepted again.
        assertTrue(texts(login).contains("59s"));
        idleFor(60000);
        app.tap(login, "Send code");
        waitForToast("The code was sent to your email");
        // Exactly two sends for bob: the first one and the resend after the countdown, with
        // nothing extra.
        assertEquals(2, app.sdkServer.requests.stream().filter(r -> "/v1/user/sendCodeByEmail".equals(r.getString("path"))
                && "bob@example.com".equals(r.getJSONObject("params").getString("email"))).count());

        String code = app.sdkServer.codeFor("bob@example.com", 4);
        // A wrong code made by raising the sixth digit by one, mod 10: 482519 becomes 482510. This
        // needs a code of at least six digits.
        type(login, R.id.et_code, code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
        type(login, R.id.et_password, "newpass1");
        app.tap(login, "Change password");
        waitForToast("Wrong verification code");
        type(login, R.id.et_code, code);
        app.tap(login, "Change password");
        // The login panel returns after a delay, so each check first advances the clock by 500 ms.
        app.waitFor("the login panel", () -> {
            idleFor(500);
            return texts(login).contains("Forgot password?");
        });
        type(login, R.id.et_email, "bob@example.com");
        type(login, R.id.et_password, "newpass1");
        click(login, R.id.tv_login);
        // The new password signs in to the same account, with the same uid.
        assertEquals(uid, gameLogin(1));
    }

    @Test
    public void theResetNoticeOutlivesATurnOfTheScreen() {
        account("eve@example.com", "secret1");
        Activity login = openLogin();
        app.tap(login, "Forgot password?");
        type(login, R.id.et_email, "eve@example.com");
        app.tap(login, "Send code");
        app.waitFor("the reset page", () -> texts(login).contains("Change password"));
        type(login, R.id.et_code, app.sdkServer.codeFor("eve@example.com", 4));
        type(login, R.id.et_password, "newpass1");
        app.tap(login, "Change password");
        String notice = login.getString(R.string.hw_password_reset_success);
        // The notice is a fragment tagged with the text of hw_password_reset_success, so waiting
        // for that tag means the notice is showing.
        app.waitFor("the notice", () -> ((HWLoginActivity) login).getSupportFragmentManager().findFragmentByTag(notice) != null);
        // The screen's ActivityController is needed to recreate it; get() throws if the login was
        // never among app.started.
        ActivityController<?> screen = app.started.stream().filter(c -> c.get() == login).findFirst().get();
        screen.recreate();
        app.idle();
        assertTrue(texts(screen.get()).contains("Forgot password?"));
        // After recreation, the latest dialog still carries the notice text, so the notice came
        // back with the new activity.
        assertEquals("Password change...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.qg_txt_dialog_commit)).getText().toString());
    }

    @Test
    public void cdKeyAccountBindsAnEmailFromTheTips() {
        Activity login = openLogin();
        type(login, R.id.et_cdkey, "NOT-A-KEY");
        app.tap(login, "Use key");
        // A key the server rejects gives a toast and leaves the key panel open for the next try.
        waitForToast("This CD key is not valid");
        type(login, R.id.et_cdkey, "QG-TEST-0001");
        app.tap(login, "Use key");
        app.waitFor("the guest tips", () -> texts(login).contains("Bind email"));
        app.tap(login, "Bind email");
        type(login, R.id.et_email, "dan@example.com");
        app.tap(login, "Send code");
        app.waitFor("the bind page", () -> texts(login).contains("Bind"));
        type(login, R.id.et_code, app.sdkServer.codeFor("dan@example.com", 2));
        type(login, R.id.et_password, "secret1");
        app.tap(login, "Bind");
        JSONObject account = app.sdkServer.account(gameLogin(1));
        assertEquals("QG-TEST-0001", account.getString("cdKey"));
        // Binding adds the email to the account created by the key, so both fields sit on one
        // server record.
        assertEquals("dan@example.com", account.getString("email"));
    }

    @Test
    public void backLeavesAPageAndCloseCancelsTheLogin() {
        Activity login = openLogin();
        app.tap(login, "Sign up");
        login.onBackPressed();
        app.idle();
        // Back from the sign-up page returns to the login panel; it does not leave the activity.
        assertTrue(texts(login).contains("Forgot password?"));
        click(login, R.id.fl_close);
        assertTrue(login.isFinishing());
        // Closing finishes the activity, and the game side is told that the login failed.
        assertEquals("Sdk Login Failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void panelFollowsTheCountry() {
        // setQualifiers applies to activities created after it, so the locale is set before each
        // screen opens.
        RuntimeEnvironment.setQualifiers("ja-rJP");
        Activity japan = openLogin();
        app.tap(japan, "Log in with email");
        assertTrue(texts(japan).contains("Forgot password?"));
        click(japan, R.id.fl_close);

        RuntimeEnvironment.setQualifiers("ko-rKR");
        Activity korea = loginAgain();
        app.tap(korea, "Free play");
        app.waitFor("the guest tips", () -> texts(korea).contains("Continue as guest"));
    }

    /** An email account at the server stand-in; its uid. */
    private String account(String email, String password) {
        JSONObject account = new JSONObject();
        // uid is 900000 plus the current account count: an empty map gives "900000", the next
        // "900001". It stays unique only while no account is removed.
        String uid = String.valueOf(900000 + app.sdkServer.accounts.size());
        account.put("uid", uid);
        account.put("username", email);
        account.put("email", email);
        // Stored as ConfigChecker.md5(password), the same form in which the login sends it.
        account.put("password", ConfigChecker.md5(password));
        account.put("isGuest", false);
        account.put("providers", new JSONObject());
        app.sdkServer.accounts.put(uid, account);
        return uid;
    }

    private Activity openLogin() {
        app.launch();
        // Waits until follow() reaches an HWLoginActivity, since launch may pass through other
        // screens first.
        app.waitFor("the login screen", () -> app.follow() instanceof HWLoginActivity);
        return app.front();
    }

    /** The shell's login again, from the game screen. */
    private Activity loginAgain() {
        // Asks for the login with the game's screen in front, as the game would; follow() then
        // gives the screen that opens.
        QuickGameManager.getInstance().login(app.front());
        return app.follow();
    }

    /** The uids the game checked after onLoginFinished. */
    private List<String> gameLogins() {
        // Listed in arrival order, so index n-1 is the nth login the game checked.
        return app.gameServer.requests.stream().filter(r -> "/loginchecknative".equals(r.getString("path")))
                .map(r -> r.getJSONObject("params").getString("uid")).collect(Collectors.toList());
    }

    /** Runs the clock on until the game has checked n logins; the uid of the last. */
    private String gameLogin(int n) {
        // Uses ">= n" so that later checks do not block the wait; the nth uid is returned even if
        // more arrived.
        app.waitFor("login " + n + " at the game", () -> {
            idleFor(500);
            return gameLogins().size() >= n;
        });
        return gameLogins().get(n - 1);
    }

    private void waitForToast(String text) {
        // Only the latest toast is compared, so a toast already replaced by a newer one is never
        // matched.
        app.waitFor("\"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void idleFor(long millis) {
        // Runs every task posted to the main looper within the given time and moves the clock
        // forward by it.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * setText replaces the whole field and runs nothing on the looper; the cast fails if the id is
     * not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets the work posted by the click run before the caller asserts.
        app.idle();
    }
}
