/*
 * Signs in with each third-party provider from the email, Japan and Korea login panels. It checks
 * that a cancel or error at a provider keeps the login screen open. It also covers the noLoginView
 * init setting, which starts a provider's login activity directly. Success is judged by the game
 * server's /loginchecknative requests: each one's uid is looked up in the SDK server's accounts,
 * whose providers map holds the provider id under its openType. Nothing answers Google's sign-in
 * intent, so untilGoogleSignIn opens every other start until it meets that action, and the result
 * is then delivered to the caller here.
 */
package com.torrora.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.qualevel.game.AppHarness;
import com.qualevel.game.MainActivity;
import com.torrora.android.sdk.activity.FacebookLoginActivity;
import com.torrora.android.sdk.activity.GoogleLoginActivity;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.model.QGUserHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.ProviderSignIn;

/** Issue 7: signing in with a provider from the login panels, and with no login view. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {
    private final AppHarness app = new AppHarness();

    @Before
    public void setUp() {
        // The user session is a singleton and is reset, so a login from another test doesn't carry
        // over.
        DataManager.Holder.INSTANCE.reset();
        app.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Runs the main looper with the clock moving (the login notice closes after a second). */
    private boolean later() {
        // Each call moves the clock 200 ms. It returns true for use inside && wait conditions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return true;
    }

    private List<JSONObject> loginChecks() {
        List<JSONObject> checks = new ArrayList<>();
        for (JSONObject request : app.gameServer.requests) {
            // Only the game's login checks count; other requests to the game server are skipped.
            if ("/loginchecknative".equals(request.getString("path"))) {
                checks.add(request.getJSONObject("params"));
            }
        }
        return checks;
    }

    private Activity loginScreen() {
        app.launch();
        app.waitFor("the login screen", () -> app.follow() instanceof HWLoginActivity);
        return app.front();
    }

    /** Opens what the app starts, up to Google's sign-in screen, which no activity answers here. */
    private Intent untilGoogleSignIn() {
        Intent[] google = new Intent[1];
        app.waitFor("Google's sign-in screen", () -> {
            Intent next;
            // Drains the started-intent queue, opening each start so the screens leading to
            // Google's begin. It stops at the sign-in intent and keeps it, and the check of
            // google[0] comes first so later starts stay queued.
            while (google[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (GoogleSignInClient.ACTION_SIGN_IN.equals(next.getAction())) {
                    google[0] = next;
                } else {
                    app.open(next);
                    app.idle();
                }
            }
            return google[0] != null;
        });
        return google[0];
    }

    /** The game checked the login of the provider's user, named as the run named it (if the SDK sends the name). */
    private void assertGameGot(int checksBefore, String openType, String userId, String name) {
        // The wait ends once a check beyond checksBefore exists. The check at index checksBefore,
        // the first one added, is the one read.
        app.waitFor(userId + "'s login check", () -> later() && app.follow() != null && loginChecks().size() > checksBefore);
        JSONObject account = app.sdkServer.account(loginChecks().get(checksBefore).getString("uid"));
        // The provider id is stored under the openType key; for example, "6" holds the Facebook
        // user's id.
        assertEquals(userId, account.getJSONObject("providers").getString(openType));
        // The noLoginView tests pass null here, so the username is not compared.
        if (name != null) {
            assertEquals(name, account.getString("username"));
        }
    }

    /** Taps each button (text, provider, openType) in turn; the login screen opens again after each. */
    private void signInWithEach(String... buttons) {
        Activity screen = loginScreen();
        // Arguments come in threes, so i steps by 3. i also goes into the user id and token so
        // every round's user differs; for example, the second triple gets "facebook-3".
        for (int i = 0; i < buttons.length; i += 3) {
            String userId = buttons[i + 1] + "-" + i;
            String name = buttons[i] + " user";
            ProviderSignIn.setUser(buttons[i + 1], userId, name, "token-" + i);
            int checks = loginChecks().size();
            app.tap(screen, buttons[i]);
            // The login screen gets Google's result delivered here, because nothing answers the
            // sign-in intent.
            if ("google".equals(buttons[i + 1])) {
                shadowOf(screen).receiveResult(untilGoogleSignIn(), Activity.RESULT_OK, new Intent());
            }
            assertGameGot(checks, buttons[i + 2], userId, name);
            assertTrue(screen.isFinishing());
            app.waitFor("the game", () -> later() && app.follow() instanceof MainActivity);
            // Logging in again from the game reopens the login screen for the next button.
            QuickGameManager.getInstance().login(app.front());
            screen = app.follow();
        }
    }

    @Test
    public void eachButtonOfTheEmailPanelSignsInItsProvidersUser() {
        // Each triple is the button text, the provider name and its openType. On this panel,
        // Facebook and Google each have two buttons.
        signInWithEach("Continue with Facebook", "facebook", "6", "Facebook", "facebook", "6",
                "Continue with Google", "google", "8", "Google", "google", "8", "Twitter", "twitter", "10",
                "LINE", "line", "11", "Naver", "naver", "9", "VK", "vk", "14", "Play Games", "play", "17");
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void eachButtonOfTheJapanPanelSignsInItsProvidersUser() {
        signInWithEach("Facebook", "facebook", "6", "Google", "google", "8", "LINE", "line", "11",
                "Twitter", "twitter", "10");
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void eachButtonOfTheKoreaPanelSignsInItsProvidersUser() {
        signInWithEach("Facebook", "facebook", "6", "Google", "google", "8", "LINE", "line", "11",
                "Naver", "naver", "9", "Apple", "apple", "16");
    }

    @Test
    public void aCancelOrFailureAtTheProviderLeavesTheLoginScreenOpen() {
        Activity screen = loginScreen();
        // A Facebook cancel, a cancelled Google result and a Naver error are tried in turn on the
        // same screen; only the error shows a toast.
        ProviderSignIn.setCancel("facebook");
        app.tap(screen, "Facebook");
        ProviderSignIn.setCancel("google");
        app.tap(screen, "Google");
        shadowOf(screen).receiveResult(untilGoogleSignIn(), Activity.RESULT_CANCELED, new Intent());
        ProviderSignIn.setError("naver", "Naver is down");
        app.tap(screen, "Naver");
        later();
        assertEquals("Naver is down", ShadowToast.getTextOfLatestToast());
        // The screen must stay open and still offer guest play, and no SDK server request may
        // contain userLoginByOtherSdk.
        assertFalse(screen.isFinishing());
        assertTrue(AppHarness.texts(screen).contains("Play as guest"));
        for (JSONObject request : app.sdkServer.requests) {
            assertFalse(request.toString().contains("userLoginByOtherSdk"));
        }
    }

    private void noLoginView(String type) {
        // Put into the SDK server's init answer before launch, so the SDK skips its login screen
        // and starts the provider login of the given type.
        app.sdkServer.initData.put("noLoginView", true);
        app.sdkServer.initData.put("noLoginViewType", type);
    }

    @Test
    public void withNoLoginViewFacebookLoginActivitySignsIn() {
        noLoginView("6");
        ProviderSignIn.setUser("facebook", "fb-1", "Fay", "token");
        app.launch();
        assertGameGot(0, "6", "fb-1", null);
        app.follow();
        // The third started activity is the Facebook login activity, and it has finished once the
        // login is done.
        Activity facebook = app.started.get(2).get();
        assertTrue(facebook instanceof FacebookLoginActivity);
        assertTrue(facebook.isFinishing());
    }

    @Test
    public void withNoLoginViewACancelledFacebookLoginReachesTheGame() {
        noLoginView("6");
        ProviderSignIn.setCancel("facebook");
        app.launch();
        app.waitFor("the shell's alert", () -> later() && app.follow() != null && ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(app.started.get(2).get() instanceof FacebookLoginActivity);
        assertTrue(app.front() instanceof MainActivity);
        // The shell shows its own alert for the cancelled login, and no login check reaches the
        // game server.
        assertEquals("Sdk Login Failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(loginChecks().isEmpty());
    }

    @Test
    public void withNoLoginViewGoogleLoginActivityReportsStates1To3() {
        noLoginView("8");
        // Starts the app by the launcher intent, as the home screen would.
        app.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Intent signIn = untilGoogleSignIn();
        List<Integer> states = new ArrayList<>();
        QuickGameSDK sdk = QuickGameSDK.Holder.INSTANCE;
        QuickGameManager.SDKCallback shell = sdk.sdkCallback;
        // Wraps the shell's callback to record each login's state code, passing every call on to
        // the shell.
        sdk.sdkCallback = new QuickGameManager.SDKCallback() {
            public void onInitFinished(boolean isSuccess) {
                shell.onInitFinished(isSuccess);
            }

            public void onLoginFinished(QGUserData userData, QGUserHolder userHolder) {
                states.add(userHolder.getStateCode());
                shell.onLoginFinished(userData, userHolder);
            }

            public void onLogout() {
                shell.onLogout();
            }

            // No subscription arises in this test, so the call is dropped.
            public void onGooglePlaySub(String goodsId, String orderNo, boolean isAutoRenewing, boolean isAcknowledged) {
            }
        };
        // The front GoogleLoginActivity answers a cancel, an error and then a user. Each failed
        // round logs in again, which starts a new Google activity and sign-in intent.
        String[] answers = {"cancel", "error", "user"};
        for (String answer : answers) {
            Activity google = app.front();
            assertTrue(google instanceof GoogleLoginActivity);
            if (answer.equals("cancel")) {
                ProviderSignIn.setCancel("google");
            } else if (answer.equals("error")) {
                ProviderSignIn.setError("google", "no network");
            } else {
                ProviderSignIn.setUser("google", "g-1", "Gus", "token");
            }
            // RESULT_OK is sent every time; the outcome comes only from what the provider sign-in
            // was set to.
            shadowOf(google).receiveResult(signIn, Activity.RESULT_OK, new Intent());
            if (answer.equals("user")) {
                assertGameGot(0, "8", "g-1", "Gus");
            }
            later();
            assertTrue(google.isFinishing());
            if (!answer.equals("user")) {
                QuickGameManager.getInstance().login(app.front());
                signIn = untilGoogleSignIn();
            }
        }
        // Cancel reports state 2, error 3 and success 1, and only the last round leaves a session.
        assertEquals(List.of(2, 3, 1), states);
        assertNotNull(DataManager.Holder.INSTANCE.userData);
    }
}
