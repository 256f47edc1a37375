/*
 * Drives the game shell under Robolectric through a fresh AppHarness per test, whose gameServer
 * and sdkServer record the requests they receive. The tests take one of two routes. On the SDK
 * route, a guest logs in on the login screen and the game server checks that login. In direct
 * mode, directGame sets the SDK region before the launcher is followed into MainActivity. Once the
 * engine or WebView is up, each test invokes the registered external interfaces by name, as the
 * game's script would. It then reads back the engine's calls list, started intents, toasts,
 * dialogs and server records.
 */
package com.qualevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.HWPayWayActivity;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.manager.DataManager;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import rendalio.rendalio.rendalio.touristbottle.SdkFactory;
import rendalio.rendalio.rendalio.touristbottle.SdkParams;

/** The game shell from its launcher: SDK and direct mode, and the game's commands. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Compared as a whole string against the dialog's message, so any change in the dialog's
     * wording fails checkNativeVer.
     */
    private static final String UPGRADE = "A new version of the game is available. Please update the app.";
    /**
     * Started in a field initializer: JUnit builds a new test instance per method, so every test
     * gets its own harness and servers.
     */
    private final AppHarness app = new AppHarness().start();

    @After
    public void stop() {
        // Runs after every test, failed ones included, so the harness never outlives its test.
        app.stop();
    }

    /** Shipped settings: login screen, SDK guest login, the server's login check, then the game with its session. */
    @Test
    public void sdkLoginStartsGame() {
        app.launch();
        app.waitFor("the login screen", () -> app.follow() instanceof HWLoginActivity);
        app.tap(app.front(), "Play as guest");
        app.waitFor("the guest notice", () -> AppHarness.texts(app.front()).contains("Continue as guest"));
        app.tap(app.front(), "Continue as guest");
        // Advances the main looper's clock two seconds so delayed main-thread work posted after
        // the guest login gets to run; PayTest uses 1.1 seconds for the same welcome step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.waitFor("the game", () -> app.follow() instanceof MainActivity && ((MainActivity) app.front()).getEgretView() != null);
        // The first request the game server recorded is the login check, so its params must carry
        // the same uid the SDK holds once login finished.
        String uid = DataManager.Holder.INSTANCE.userData.getUid();
        assertEquals(uid, app.gameServer.requests.get(0).getJSONObject("params").getString("uid"));

        MainActivity game = (MainActivity) app.front();
        EgretNativeAndroid engine = game.getEgretView();
        // The engine keeps what the shell sent back in calls; index 1 of each entry is the JSON
        // parameter string parsed here.
        engine.externalInterfaces.get("startGame").callback("");
        JSONObject params = JSON.parseObject(engine.calls.get(0)[1]);
        // The SDK session travels as a JSON string nested inside thirdParams, so it is parsed a
        // second time before its code and uid are read.
        JSONObject session = JSON.parseObject(params.getString("thirdParams"));
        assertEquals(0, session.getIntValue("code"));
        assertEquals(uid, session.getString("uid"));

        // The role report goes to the SDK server over the network, so the check below waits for
        // roleInfos instead of reading it at once; note the server stores roleID as roleId.
        engine.externalInterfaces.get("report2Third").callback(
                "{\"dataType\":2,\"roleID\":\"r7\",\"roleName\":\"Hero\",\"serverName\":\"S1\",\"serverID\":\"1\",\"roleLevel\":45}");
        app.waitFor("the role at the server", () -> !app.sdkServer.roleInfos.isEmpty());
        assertEquals("r7", app.sdkServer.roleInfos.get(0).getString("roleId"));

        // The pei order names no goods id. The order handed to the pay-way screen still carries
        // com.saiof.scsd.04 and an amount of 9.99 for money 434, as asserted below.
        engine.externalInterfaces.get("pei").callback("{\"orderId\":\"o1\",\"subject\":\"Gems\",\"money\":434,\"roleId\":\"r7\"}");
        app.idle();
        // getNextStartedActivity removes the oldest unread intent from the application's queue, so
        // each later call sees the next activity started.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HWPayWayActivity.class.getName(), pay.getComponent().getClassName());
        QGOrderInfo order = (QGOrderInfo) pay.getSerializableExtra("orderInfo");
        assertEquals("com.saiof.scsd.04", order.getGoodsId());
        assertEquals(9.99, order.getAmount(), 0.001);

        // refresh clears the SDK's user data, finishes the game activity and starts LaunchActivity
        // again, all before the callback returns.
        engine.externalInterfaces.get("refresh").callback("");
        assertNull(DataManager.Holder.INSTANCE.userData);
        assertTrue(game.isFinishing());
        assertEquals(LaunchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A login the game's server can't check starts no game and shows the network message. */
    @Test
    public void loginCheckUnreachable() {
        // With the game server stopped before launch, the login check cannot be answered, so the
        // game activity shows the network toast and never creates its engine.
        app.gameServer.stop();
        app.launch();
        app.waitFor("the login screen", () -> app.follow() instanceof HWLoginActivity);
        app.tap(app.front(), "Play as guest");
        app.waitFor("the guest notice", () -> AppHarness.texts(app.front()).contains("Continue as guest"));
        app.tap(app.front(), "Continue as guest");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.waitFor("the message", () -> "Login check failed. Please check your network and try again."
                .equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((MainActivity) app.follow()).getEgretView());
    }

    /** Direct mode: the engine with its overlay, and the commands the game sends through it. */
    @Test
    public void engineCommands() {
        MainActivity main = direct(false);
        EgretNativeAndroid engine = main.getEgretView();
        assertEquals("http://localhost:18081/game/index.html", engine.gameUrl);
        // Four children in the engine's root layout while the overlay is up; changeView takes the
        // overlay off and leaves one, once the posted work has run in idle.
        assertEquals(4, engine.getRootFrameLayout().getChildCount());
        engine.externalInterfaces.get("changeView").callback("");
        app.idle();
        assertEquals(1, engine.getRootFrameLayout().getChildCount());

        engine.externalInterfaces.get("startGame").callback("");
        // In direct mode the startGame parameters come from local settings: language en, the local
        // server as loginServer and a 720-wide screen size.
        JSONObject params = JSON.parseObject(engine.calls.get(0)[1]);
        assertEquals("en", params.getString("language"));
        assertEquals("http://localhost:18081", params.getString("loginServer"));
        assertEquals(720, params.getJSONObject("screenSize").getIntValue("width"));
        engine.externalInterfaces.get("startTsGame").callback("");
        // startTsGame answers as the second engine call, so its parameters are at calls index 1
        // with versionConfig.tc set.
        assertTrue(JSON.parseObject(engine.calls.get(1)[1]).getJSONObject("versionConfig").getBooleanValue("tc"));

        engine.externalInterfaces.get("openURL").callback("http://localhost:18081/news");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost:18081/news", view.getDataString());

        // This order ends with no goods id, so payment stops at a toast and nothing is started;
        // the null check relies on openURL's intent having been taken from the queue above.
        engine.externalInterfaces.get("pei").callback("{\"orderId\":\"o2\",\"money\":5}");
        app.idle();
        assertEquals("GoodsId is empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        engine.externalInterfaces.get("report2Third").callback("{\"dataType\":11}");
        // dataType 11 is sent to the SDK server as a data event, which arrives asynchronously,
        // hence the wait.
        app.waitFor("the tutorial event", () -> !app.sdkServer.dataEvents.isEmpty());

        main.onBackPressed();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to quit the game?", shadowOf(quit).getMessage().toString());
        // The negative button of the quit dialog dismisses it and leaves the game running.
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.idle();
        assertFalse(quit.isShowing());
        assertFalse(main.isFinishing());
    }

    /** Direct mode with a WebView: the jsbind bridge takes the overlay off and hands the page its parameters. */
    @Test
    public void webViewBridge() {
        // The WebView route is chosen by the webViewMaxSdk setting in directGame.
        MainActivity main = direct(true);
        WebView web = main.getGameWebView();
        assertEquals("http://localhost:18081/web/index.html", shadowOf(web).getLastLoadedUrl());
        // The page WebView carries three overlay children until changeView, after which none
        // remain.
        assertEquals(3, web.getChildCount());
        // The shell registers its bridge under the name jsbind, which the page's script uses to
        // reach changeView and startGame.
        MainActivity.JsBridge bridge = (MainActivity.JsBridge) shadowOf(web).getJavascriptInterface("jsbind");
        bridge.changeView();
        app.idle();
        assertEquals(0, web.getChildCount());
        bridge.startGame();
        app.idle();
        // In WebView mode startGame evaluates a startGame(...) script on the page instead of
        // calling the engine; the parameters include the local server address.
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("startGame(") && script.contains("http://localhost:18081"));
    }

    /** The upgrade dialog: none at the same version, shown for a newer server version and for an unreachable server. */
    @Test
    public void checkNativeVer() {
        EgretNativeAndroid engine = direct(false).getEgretView();
        engine.externalInterfaces.get("checkNativeVer").callback("");
        // The first check fetches two version files from the game server; waiting for both
        // requests keeps it from overlapping the next check.
        app.waitFor("both version files", () -> app.gameServer.requests.size() == 2);
        // The first check has read base.version already
        app.gameServer.baseVersion = "2";
        engine.externalInterfaces.get("checkNativeVer").callback("");
        app.waitFor("the upgrade dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Exactly one dialog by now proves the first check, at matching versions, showed none.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        assertEquals(UPGRADE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With the server gone, the version check fails and the upgrade dialog is shown again,
        // making two.
        app.gameServer.stop();
        engine.externalInterfaces.get("checkNativeVer").callback("");
        app.waitFor("the second dialog", () -> ShadowAlertDialog.getShownDialogs().size() == 2);
    }

    /** changeLanguage restarts into a game that speaks the saved language. */
    @Test
    public void changeLanguageAndRefresh() {
        EgretNativeAndroid engine = direct(false).getEgretView();
        engine.externalInterfaces.get("changeLanguage").callback("kr");
        // changeLanguage saves the language and restarts through the launcher; the restarted
        // game's startGame parameters must carry kr.
        MainActivity restarted = restart();
        restarted.getEgretView().externalInterfaces.get("startGame").callback("");
        assertEquals("kr", JSON.parseObject(restarted.getEgretView().calls.get(0)[1]).getString("language"));
    }

    /** Opens the launcher, then the game in direct mode (no region), in the engine or a WebView. */
    private MainActivity direct(boolean webView) {
        // An ACTION_MAIN intent with the launcher category, limited to this package, resolves to
        // the app's launcher activity as a home screen would start it.
        app.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        return directGame(webView);
    }

    private MainActivity directGame(boolean webView) {
        SdkFactory.regionSetter.setRegion("");
        if (webView) {
            // Raising webViewMaxSdk to 99 sends this run to the WebView instead of the engine, as
            // webViewBridge relies on.
            SdkParams.instance.webViewMaxSdk = 99;
        }
        // The cast fails the test if anything other than the game activity ends up in front.
        return (MainActivity) app.follow();
    }

    /** Follows a restart through the launcher, again in direct mode. */
    private MainActivity restart() {
        // restart expects the launcher intent to be the next unread one in the started-activity
        // queue, so nothing else may be started between changeLanguage and this call.
        Intent launcher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        app.open(launcher);
        return directGame(false);
    }
}
