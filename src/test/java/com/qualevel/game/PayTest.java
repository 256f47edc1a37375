/*
 * Runs SDK payment end to end: payWay logs in as a guest, sends the game's pei command and wraps
 * the SDK's payment callback so every outcome lands in told before reaching the game's own
 * callback. Each test then picks a way to pay on the pay-way screen. It checks told, toasts, the
 * SDK server's order under QG000001 and the purchases left in the billing clients' owned lists.
 * Those lists are static and survive between tests, so setUp empties them before the harness
 * starts, as purchases present at launch are acted on.
 */
package com.qualevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.gaa.sdk.iap.PurchaseClient;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.utils.ConfigChecker;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Payment from the game's pei command, after a guest login, through each way to pay. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * The goods id the pei order in payWay ends up with, for money 434.
     */
    private static final String GOODS = "com.saiof.scsd.04";
    private AppHarness app;
    /** What the game's payment callback was told, one line a call. */
    private final List<String> told = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // Cleared before start, because launch already consumes purchases found in these lists, as
        // preRegistrationRewardIsConsumedAndRememberedOnStart shows.
        BillingClient.owned.clear();
        PurchaseClient.owned.clear();
        app = new AppHarness().start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Logs in as a guest, sends the game's pei command and returns the pay-way screen. */
    private Activity payWay() {
        app.launch();
        tapWhenShown("Play as guest");
        tapWhenShown("Continue as guest");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the welcome dialog closes itself
        app.waitFor("the game", () -> app.follow() instanceof MainActivity && ((MainActivity) app.front()).getEgretView() != null);
        ((MainActivity) app.front()).getEgretView().externalInterfaces.get("pei").callback("{\"orderId\":\"G1\","
                + "\"subject\":\"Gems\",\"extInfo\":\"x\",\"money\":434,\"roleId\":\"r1\",\"roleLevel\":\"3\","
                + "\"roleName\":\"Ann\",\"serverName\":\"S1\",\"roleVip\":\"0\"}");
        Activity way = app.follow();
        // Read after pei so that game is the callback the game registered; the wrapper forwards
        // every call to it, so the game still sees each outcome.
        QuickGameManager.QGPaymentCallback game = QuickGameSDK.Holder.INSTANCE.paymentCallback;
        QuickGameSDK.Holder.INSTANCE.paymentCallback = new QuickGameManager.QGPaymentCallback() {
            public void onPaySuccess(String orderId, String orderNo, String goodsId, String extras) {
                told.add("success " + orderId + " " + orderNo + " " + goodsId + " " + extras);
                game.onPaySuccess(orderId, orderNo, goodsId, extras);
            }

            public void onPayFailed(String orderId, String orderNo, String error) {
                told.add("failed " + orderId + " " + orderNo + " " + error);
                game.onPayFailed(orderId, orderNo, error);
            }

            public void onPayCancel(String orderId, String orderNo, String error) {
                told.add("cancel " + orderId + " " + orderNo + " " + error);
                game.onPayCancel(orderId, orderNo, error);
            }
        };
        return way;
    }

    private void tapWhenShown(String text) {
        app.waitFor(text, () -> AppHarness.texts(app.follow()).contains(text));
        app.tap(app.front(), text);
    }

    /**
     * Each check also calls app.follow, since the payment flow can open further screens before it
     * reports.
     */
    private void waitTold() {
        app.waitFor("the pay callback", () -> {
            app.follow();
            return !told.isEmpty();
        });
    }

    private static Purchase purchase(String json) {
        try {
            // The Purchase constructor throws a checked JSONException; rethrowing it as
            // AssertionError fails the test at the bad JSON.
            return new Purchase(json, "");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void cancelOnThePayWayScreenTellsTheGame() {
        Activity way = payWay();
        // The pay-way screen offers exactly these four buttons, in this order.
        assertEquals(List.of("Google Play", "ONE store", "Other payment", "Cancel"), AppHarness.texts(way));
        app.tap(way, "Cancel");
        assertEquals(1, told.size());
        assertTrue(told.get(0), told.get(0).startsWith("cancel "));
        assertTrue(way.isFinishing());
        // Cancelling before a way is chosen creates no order on the SDK server.
        assertTrue(app.sdkServer.orders.isEmpty());
    }

    @Test
    public void googlePlayUnpaidFailsAndTheOrderStaysCreated() {
        app.tap(payWay(), "Google Play");
        waitTold();
        // An unpaid Google Play purchase reports code 6 with the prefix pay failed; the server
        // order stays created and its number is saved in the quickOrder preferences, where resume
        // recovery finds it later.
        assertEquals(List.of("failed G1 QG000001 pay failed, code 6 The purchase was not paid"), told);
        assertEquals("pei fail,pay failed, code 6 The purchase was not paid", ShadowToast.getTextOfLatestToast());
        assertEquals("created", app.sdkServer.orders.get("QG000001").getString("status"));
        assertEquals(GOODS, app.sdkServer.orders.get("QG000001").getString("goodsId"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("quickOrder", 0).contains("QG000001"));
    }

    @Test
    public void googlePlayPaidIsVerifiedConsumedAndReported() {
        // Makes the next Google Play purchase come back paid; success must then mark the order
        // paid and consume the purchase, leaving owned empty.
        BillingClient.payNextPurchase();
        app.tap(payWay(), "Google Play");
        waitTold();
        assertEquals(List.of("success G1 QG000001 " + GOODS + " x"), told);
        assertEquals("pei Success", ShadowToast.getTextOfLatestToast());
        assertEquals("paid", app.sdkServer.orders.get("QG000001").getString("status"));
        assertTrue(BillingClient.owned.isEmpty());
    }

    @Test
    public void oneStoreUnpaidFailsWithTheServersOrder() {
        app.tap(payWay(), "ONE store");
        waitTold();
        // ONE store reports failure with the server's order number but without the pay failed code
        // prefix that Google Play adds.
        assertEquals(List.of("failed G1 QG000001 The purchase was not paid"), told);
        JSONObject order = app.sdkServer.orders.get("QG000001");
        assertEquals(List.of("created", GOODS, "Ann"), List.of(order.getString("status"), order.getString("goodsId"), order.getString("roleName")));
    }

    @Test
    public void oneStorePaidIsVerifiedConsumedAndReported() {
        PurchaseClient.payNextPurchase();
        app.tap(payWay(), "ONE store");
        waitTold();
        assertEquals(List.of("success G1 QG000001 " + GOODS + " x"), told);
        assertEquals("paid", app.sdkServer.orders.get("QG000001").getString("status"));
        assertTrue(PurchaseClient.owned.isEmpty());
    }

    @Test
    public void otherWayCreatesTheOrderAndEndsUnpaid() {
        app.tap(payWay(), "Other payment");
        Activity pay = app.follow();
        // The other-way screen shows the subject and 9.99 USD, the same amount the pay-way order
        // carried.
        assertEquals(List.of("Gems\n9.99 USD", "Pay", "Cancel"), AppHarness.texts(pay));
        app.tap(pay, "Pay");
        waitTold();
        // Tapping Pay only creates the order; the flow ends as a failure naming it, with the role
        // name from pei stored on the server order.
        assertEquals(List.of("failed G1 QG000001 Order QG000001 was created and is not paid yet"), told);
        assertEquals("Ann", app.sdkServer.orders.get("QG000001").getString("roleName"));
    }

    /**
     * A purchase paid after its flow ended is verified with its saved order when the game comes
     * back, consumed and reported; one the server refuses stays with Play for the next try.
     */
    @Test
    public void unfinishedPurchasesAreRecoveredOnResume() {
        app.tap(payWay(), "Google Play");
        waitTold();
        // The first flow left QG000001 created and saved; clearing told keeps that failure out of
        // the recovery checks below.
        told.clear();
        // t1 belongs to the saved order QG000001 and should be verified and consumed; t2 points at
        // QG000077, which the server does not know, so it must stay owned.
        BillingClient.owned.add(purchase("{\"orderId\":\"GPA.9\",\"productId\":\"" + GOODS + "\",\"purchaseToken\":\"t1\","
                + "\"obfuscatedAccountId\":\"100001\",\"obfuscatedProfileId\":\"QG000001\"}"));
        BillingClient.owned.add(purchase("{\"orderId\":\"GPA.8\",\"productId\":\"com.saiof.scsd.05\",\"purchaseToken\":\"t2\","
                + "\"obfuscatedAccountId\":\"100001\",\"obfuscatedProfileId\":\"QG000077\"}"));
        // Index 1 of started is the game activity, the second one launched; the instanceof check
        // fails loudly if that order changes.
        ActivityController<?> main = app.started.get(1);
        assertTrue(main.get() instanceof MainActivity);
        main.pause().stop().restart().resume(); // onResume checks the purchases
        // A second resume while the first check's replies are still pending must not consume or
        // report the same purchase twice.
        main.pause().resume(); // and checks again while the first check's replies are on their way
        app.waitFor("the recovered purchase", () -> BillingClient.owned.size() == 1 && !told.isEmpty());
        // Two owned purchases checked twice give four verifyGooglePay requests.
        app.waitFor("both checks", () -> app.sdkServer.requests.stream().filter(r -> r.getString("path").equals("/v1/auth/verifyGooglePay")).count() == 4);
        long replied = System.currentTimeMillis() + 500;
        // Waits half a second of wall-clock time so the second check's replies land; a duplicate
        // success or consume would then show in told or the log count below.
        app.waitFor("the second check's replies", () -> System.currentTimeMillis() > replied);
        assertEquals(List.of("success G1 QG000001 " + GOODS + " x"), told);
        // One consume log line for QGNewGPHelper means t1 was consumed once although both checks
        // saw it.
        assertEquals(1, ShadowLog.getLogsForTag("QGNewGPHelper").stream().filter(log -> log.msg.startsWith("consume purchase")).count());
        assertEquals("t1", app.sdkServer.orders.get("QG000001").getString("purchaseToken"));
        assertEquals("t2", BillingClient.owned.get(0).getPurchaseToken());
    }

    @Test
    public void preRegistrationRewardIsConsumedAndRememberedOnStart() {
        // A purchase of com.saiof.scsd.00 with no order attached stands for the pre-registration
        // reward; launch consumes it and records the pre-register flag.
        BillingClient.owned.add(purchase("{\"productId\":\"com.saiof.scsd.00\",\"purchaseToken\":\"pre\"}"));
        app.launch();
        app.waitFor("the reward consumed", () -> BillingClient.owned.isEmpty());
        assertTrue(ConfigChecker.isPreRegister(RuntimeEnvironment.getApplication()));
    }
}
