/*
 * Checks two things after a guest login. First, the game's role and tutorial reports reach the SDK
 * server with the session's uid, and the tutorial also reaches Firebase. Second, a paid Google
 * Play order is logged by AppsFlyer, Facebook and Firebase. Each logger's event list is sized
 * before the action, and only entries from that index on are checked, so events from the login
 * don't interfere.
 */
package com.torrora.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.qualevel.game.AppHarness;
import com.torrora.android.sdk.electronicscluesphenodont.PurchaseValidationListener;
import com.torrora.android.sdk.manager.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The game's reports and a paid order reach the SDK server and the analytics stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class EventLoggingTest {
    private AppHarness app;
    private AccountSession user;

    @Before
    public void setUp() {
        // start returns the harness itself; tearDown's stop must follow every test.
        app = new AppHarness().start();
        user = new AccountSession(app);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void roleTutorialAndPurchaseReachTheirLoggers() {
        user.login("Play as guest");
        // Read after the login, so both reports can be matched against the session's uid.
        String uid = DataManager.Holder.INSTANCE.userData.getUid();
        List<String> firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events;
        int firebaseBefore = firebase.size();
        // The number 45 in roleLevel is compared as the string "45" below.
        user.reportToSdk("{\"dataType\":2,\"roleID\":\"r7\",\"roleName\":\"Hero\",\"serverID\":\"s1\",\"serverName\":\"S1\",\"roleLevel\":45}");
        user.reportToSdk("{\"dataType\":11}");
        // Both reports are sent asynchronously, so the test waits until exactly one of each has
        // been recorded.
        app.waitFor("the reports", () -> app.sdkServer.roleInfos.size() == 1 && app.sdkServer.dataEvents.size() == 1);
        JSONObject role = app.sdkServer.roleInfos.get(0);
        assertEquals(List.of(uid, "r7", "Hero", "s1", "S1", "45"), List.of(role.getString("uid"), role.getString("roleId"),
                role.getString("roleName"), role.getString("serverId"), role.getString("serverName"), role.getString("roleLevel")));
        JSONObject tutorial = app.sdkServer.dataEvents.get(0);
        assertEquals(List.of(uid, "completeTutorial", "1"), List.of(tutorial.getString("uid"), tutorial.getString("event"), tutorial.getString("value")));
        // The tutorial event is the first Firebase event after the reports, and it has an empty
        // bundle.
        assertEquals("tutorial_complete Bundle[{}]", firebase.get(firebaseBefore));

        // A paid order of the game: AppsFlyer, Facebook and Firebase each hear of the purchase.
        assertTrue(AppsFlyerLib.getInstance().validatorListener instanceof PurchaseValidationListener);
        int appsFlyerBefore = AppsFlyerLib.getInstance().events.size();
        int facebookBefore = AppEventsLogger.events.size();
        BillingClient.payNextPurchase();
        // The order's money is 43, yet the loggers below report 0.99 USD, so the logged revenue
        // doesn't come from this field.
        user.sendToShell("pei", "{\"orderId\":\"o1\",\"subject\":\"Gems\",\"extInfo\":\"x\",\"money\":43,\"roleId\":\"r7\","
                + "\"roleLevel\":\"45\",\"roleName\":\"Hero\",\"serverName\":\"S1\",\"roleVip\":\"0\"}");
        // The payment choice opened by the order offers Google Play, and tapping it starts the
        // purchase.
        app.tap(app.follow(), "Google Play");
        // Each poll opens newly started screens. The AppsFlyer event marks the end of the
        // purchase, and the other loggers are read only after it.
        app.waitFor("the purchase events", () -> {
            app.follow();
            return AppsFlyerLib.getInstance().events.size() > appsFlyerBefore;
        });
        String appsFlyer = AppsFlyerLib.getInstance().events.get(appsFlyerBefore);
        assertTrue(appsFlyer, appsFlyer.startsWith("af_purchase ") && appsFlyer.contains("af_revenue=0.99")
                && appsFlyer.contains("af_currency=USD") && appsFlyer.contains("af_order_id=o1"));
        String facebook = AppEventsLogger.events.get(facebookBefore);
        // The Facebook event names the product id as its content id.
        assertTrue(facebook, facebook.startsWith("fb_mobile_purchase 0.99 USD") && facebook.contains("fb_content_id=com.saiof.scsd.00"));
        // Firebase's purchase event is checked as the last entry, not by index.
        assertTrue(firebase.get(firebase.size() - 1).startsWith("purchase "));
    }
}
