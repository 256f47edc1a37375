/*
 * Exercises the SDK account center as a user reaches it. An AccountSession logs in from the login
 * screen, opens pages from the center, types into fields by their hint text and steps the clock,
 * on a fresh AppHarness per test. Assertions pair what the screens and toasts show with what the
 * SDK server keeps in its accounts, codes and event lists. ProviderSignIn.setUser decides which
 * provider user the next third-party sign-in returns. Callbacks set on QuickGameManager are reset
 * in finally blocks, because they live in static holders that outlive a test.
 */
package com.torrora.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.share.ShareApi;
import com.qualevel.game.AppHarness;
import com.torrora.android.sdk.activity.BindEmailActivity;
import com.torrora.android.sdk.activity.FacebookShareActivity;
import com.torrora.android.sdk.elsewhereforty.FloatManager;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.strengthcustom.ListenerHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.ProviderSignIn;

/** The account center as a user reaches it: logged in through the login screen, opened from the float menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterTest {
    private AppHarness app;
    private AccountSession user;

    @Before
    public void setUp() {
        app = new AppHarness().start();
        // Wraps the harness, so every user step runs against this test's servers.
        user = new AccountSession(app);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void showsTheAccountCopiesItsIdAndShowsTheMigrationCode() {
        Activity center = user.loginAndOpenCenter("Play as guest");
        String uid = DataManager.Holder.INSTANCE.userData.getUid();
        List<String> texts = AppHarness.texts(center);
        // A guest account shows Guest followed by its uid as its name, plus its id, its type and
        // unbound email and Twitter rows.
        assertTrue(texts.toString(), texts.containsAll(List.of("Guest" + uid, "ID: " + uid, "Guest account", "Email: not bound", "Twitter: not bound")));

        app.tap(center, "Copy ID");
        ClipboardManager clipboard = (ClipboardManager) center.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("ID copied", ShadowToast.getTextOfLatestToast());

        app.tap(center, "View migration code");
        // The server issues the migration code only when asked, so the wait checks both that the
        // account holds one and that the center displays it.
        app.waitFor("the migration code", () -> app.sdkServer.account(uid).getString("migCode") != null
                && AppHarness.texts(center).contains(app.sdkServer.account(uid).getString("migCode")));
    }

    @Test
    public void bindsAnEmailOnlyWithEveryField() {
        Activity center = user.loginAndOpenCenter("Play as guest");
        String uid = DataManager.Holder.INSTANCE.userData.getUid();
        BindEmailActivity page = (BindEmailActivity) user.open(center, "Email: not bound");
        user.type(page, "Email", "me@example.com");
        user.type(page, "Password (6 to 20 characters)", "secret12");
        app.tap(page, "Bind");
        // Without a code the page refuses on its own; the check below proves no bindMail request
        // reached the server.
        assertEquals("Please enter the verification code", ShadowToast.getTextOfLatestToast());
        assertTrue(app.sdkServer.requests.stream().noneMatch(r -> r.getString("path").equals("/v1/auth/bindMail")));
        app.tap(page, "Send code");
        app.waitFor("the code", () -> app.sdkServer.codeFor("me@example.com", 2) != null);
        // Sending a code starts a countdown during which the resend view is not clickable.
        assertFalse(page.findViewById(R.id.tv_code_resend).isClickable());
        // Chooses a code that surely differs from the real one: if the server's code happens to be
        // 123456, 654321 is used instead.
        String wrong = app.sdkServer.codeFor("me@example.com", 2).equals("123456") ? "654321" : "123456";
        user.type(page, "Verification code", wrong);
        app.tap(page, "Bind");
        app.waitFor("the refusal", () -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // The code can be sent again once the countdown is over.
        user.later(60);
        assertTrue(page.findViewById(R.id.tv_code_resend).isClickable());

        // bindEmail completes the bind with the real code, after which the center must show the
        // address and the registered state.
        user.bindEmail(center, page, "me@example.com", "secret12");
        assertEquals("me@example.com", app.sdkServer.account(uid).getString("email"));
        assertTrue(AppHarness.texts(center).containsAll(List.of("me@example.com", "Registered account", "Email: bound")));
    }

    @Test
    public void bindsAndUnbindsAProviderAndShowsARefusal() {
        Activity center = user.loginAndOpenCenter("Play as guest");
        String uid = DataManager.Holder.INSTANCE.userData.getUid();
        ProviderSignIn.setUser("twitter", "tw-1", "Tina", "token");
        // Opening the row signs in with the provider set above; returnFrom brings the center back,
        // so its texts reflect the new binding.
        user.returnFrom(center, user.open(center, "Twitter: not bound"));
        assertEquals("tw-1", app.sdkServer.account(uid).getJSONObject("providers").getString("10"));
        assertTrue(AppHarness.texts(center).contains("Twitter: bound"));

        // Tapping the bound row unbinds: the server drops the provider id and the row reads not
        // bound again.
        user.returnFrom(center, user.open(center, "Twitter: bound"));
        assertNull(app.sdkServer.account(uid).getJSONObject("providers").getString("10"));
        assertTrue(AppHarness.texts(center).contains("Twitter: not bound"));

        // A LINE account that another user holds is refused.
        JSONObject other = new JSONObject();
        other.put("providers", new JSONObject(Map.of("11", "line-1")));
        // A second server account already holding line-1 makes the LINE bind refused, with the row
        // left unbound.
        app.sdkServer.accounts.put("other", other);
        ProviderSignIn.setUser("line", "line-1", "Lin", "token");
        user.returnFrom(center, user.open(center, "LINE: not bound"));
        assertEquals("Already bound to another account", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.texts(center).contains("LINE: not bound"));
    }

    @Test
    public void changesThePasswordAndTheNewOneLogsIn() {
        Activity center = user.loginAndOpenCenter("Play as guest");
        user.bindEmail(center, (BindEmailActivity) user.open(center, "Email: not bound"), "pw@example.com", "secret12");
        Activity page = user.open(center, "Change password");
        View submit = page.findViewById(R.id.tv_submit);
        user.type(page, "Current password", "secret12");
        user.type(page, "New password (6 to 20 characters)", "short");
        // The new password must be 6 to 20 characters: short has 5, so submit stays disabled,
        // while secret12 has 8 and enables it.
        assertFalse(submit.isClickable());
        user.type(page, "New password (6 to 20 characters)", "secret12");
        assertTrue(submit.isClickable());
        app.tap(page, "Change");
        // A new password equal to the current one is refused on the page, without waiting for the
        // server.
        assertEquals("The new password must differ from the current one", ShadowToast.getTextOfLatestToast());

        user.type(page, "Current password", "wrong123");
        user.type(page, "New password (6 to 20 characters)", "newpass1");
        app.tap(page, "Change");
        // The server answers the wrong current password, so the toast appears only after its
        // reply.
        app.waitFor("the refusal", () -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        user.type(page, "Current password", "secret12");
        app.tap(page, "Change");
        app.waitFor("the change", page::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());

        // Log out from the float menu; the game restarts at the login screen.
        FloatManager.getInstance().onMenuItemClick(null, 4);
        Activity login = user.loginScreen();
        user.type(login, "Email", "pw@example.com");
        // Fields are found by exact hint text, and the login screen's hint differs from the
        // change-password page's.
        user.type(login, "Password (6-20 characters)", "newpass1");
        login.findViewById(R.id.tv_login).performClick();
        user.waitForGame();
        assertEquals("pw@example.com", DataManager.Holder.INSTANCE.userData.getUserName());
    }

    @Test
    public void guestBindPromptBindsSkipsOrCancels() {
        Activity center = user.loginAndOpenCenter("Play as guest");
        View guestRow = center.findViewById(R.id.hw_ll_guest_bind);
        // Each choice of the guest bind prompt hides the guest row while the dialog is up and
        // shows it again afterwards.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE}) {
            guestRow.performClick();
            assertEquals(View.GONE, guestRow.getVisibility());
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            app.idle();
            assertEquals(View.VISIBLE, guestRow.getVisibility());
        }
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindEmailActivity.class.getName(), bind.getComponent().getClassName());
        // Only one of the three choices starts the email bind page; the queue is empty after it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void opensHelpAndCustomerServiceAndTellsTheGameOnExit() {
        Activity center = user.loginAndOpenCenter("Play as guest");
        String helpUrl = app.sdkServer.baseUrl() + "/help";
        HWWebViewActivity help = (HWWebViewActivity) user.open(center, "Help");
        // The help page loads the SDK server's help address.
        assertEquals(helpUrl, shadowOf(help.webView).getLastLoadedUrl());
        // Without the game's own customer service, the SDK opens the help page.
        HWWebViewActivity service = (HWWebViewActivity) user.open(center, "Customer service");
        assertEquals(helpUrl, shadowOf(service.webView).getLastLoadedUrl());

        // An array lets the lambdas below count calls, as they cannot assign to local variables.
        int[] calls = new int[2];
        QuickGameManager.getInstance().setCustomerServiceCallback(() -> calls[0]++);
        QuickGameManager.getInstance().setUserBindCallback(() -> calls[1]++);
        try {
            app.tap(center, "Customer service");
            // With a customer-service callback set, the tap goes to the game and no activity
            // starts.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            center.findViewById(R.id.fl_exit).performClick();
            assertTrue(center.isFinishing());
            assertEquals(1, calls[0]);
            assertEquals(1, calls[1]);
        } finally {
            // Reset here because both callbacks sit in static fields that later tests would
            // otherwise inherit.
            ListenerHolder.customerServiceCallback = null;
            QuickGameSDK.Holder.INSTANCE.userBindCallback = null;
        }
    }

    @Test
    public void deletesTheAccountAndRestoresItAtTheNextLogin() {
        ProviderSignIn.setUser("twitter", "tw-2", "Tom", "token");
        Activity center = user.loginAndOpenCenter("Twitter");
        String uid = DataManager.Holder.INSTANCE.userData.getUid();
        Activity trash = user.open(center, "Delete account");
        // Keep closes the page and leaves the account untouched on the server.
        app.tap(trash, "Keep");
        assertTrue(trash.isFinishing());
        assertFalse(app.sdkServer.account(uid).getBooleanValue("trashed"));

        trash = user.open(center, "Delete account");
        app.tap(trash, "Delete");
        // A copy that is never reassigned, so the lambda below may capture it while trash is still
        // assigned.
        Activity page = trash;
        app.waitFor("the deletion", () -> AppHarness.texts(page).contains("The account was deleted."));
        assertTrue(app.sdkServer.account(uid).getBooleanValue("trashed"));
        app.tap(trash, "OK");
        user.returnFrom(center, trash);
        // Leaving the confirmation logs the user out, clearing the SDK's user data.
        assertNull(DataManager.Holder.INSTANCE.userData);

        // The game restarts logged out; a login of the deleted account offers its restore and the
        // game is not told of it.
        app.tap(user.loginScreen(), "Twitter");
        app.waitFor("the restore page", () -> AppHarness.texts(user.later(1)).contains("Restore"));
        Activity recover = app.front();
        // While the restore is pending, the game screen shows no Game: line, so the game has not
        // been told of a login.
        assertFalse(AppHarness.texts(user.game()).toString().contains("Game: "));
        app.tap(recover, "Restore");
        app.waitFor("the restore", () -> AppHarness.texts(recover).contains("Log in"));
        assertFalse(app.sdkServer.account(uid).getBooleanValue("trashed"));
        app.tap(recover, "Log in");
        // After restoring, a fresh Twitter login returns the same uid as before deletion.
        app.tap(app.follow(), "Twitter");
        user.waitForGame();
        assertEquals(uid, DataManager.Holder.INSTANCE.userData.getUid());
    }

    @Test
    public void sharesALinkFromTheAccountCenterAndReportsIt() {
        Activity center = user.loginAndOpenCenter("Play as guest");
        String uid = DataManager.Holder.INSTANCE.userData.getUid();
        // Until the game reports its role, the share page has nothing to open for.
        app.tap(center, "Facebook share gifts");
        // Before a role is reported, the share row starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        user.reportToSdk("{\"dataType\":2,\"roleID\":\"r7\",\"roleName\":\"Hero\",\"serverID\":\"s1\",\"serverName\":\"S1\",\"roleLevel\":3}");
        FacebookShareActivity share = (FacebookShareActivity) user.open(center, "Facebook share gifts");
        String shareUrl = app.sdkServer.baseUrl() + "/share";
        // The share page loads its offer from the SDK server into the fragment's WebView.
        app.waitFor("the share offer", () -> shareUrl.equals(shadowOf(share.shareGiftFragment.webView).getLastLoadedUrl()));
        app.tap(share, "Share on Facebook");
        app.waitFor("the share event", () -> app.sdkServer.shareEvents.size() == 1);
        // The last post handed to ShareApi must carry the share address as its content URL.
        assertEquals(shareUrl, ShareApi.posts.get(ShareApi.posts.size() - 1).getContentUrl().toString());
        JSONObject event = app.sdkServer.shareEvents.get(0);
        // The share event ties uid, server id, role id, share URL and a status of 1 together.
        assertEquals(List.of(uid, "s1", "r7", shareUrl, "1"), List.of(event.getString("uid"), event.getString("serverInfo"),
                event.getString("roleInfo"), event.getString("fburl"), event.getString("shareStatus")));
        assertEquals("Shared on Facebook", ShadowToast.getTextOfLatestToast());

        app.tap(share, "Like gifts");
        app.waitFor("the like gifts", () -> AppHarness.texts(share).contains("Choose"));
        app.tap(share, "Choose");
        share.findViewById(R.id.hw_iv_info).performClick();
        app.idle();
        // The rules open in a dialog whose content view holds the like rule.
        TextView rules = ShadowDialog.getLatestDialog().findViewById(R.id.hw_dialog_fragment_content);
        assertEquals("Like the fan page once to get 100 gems.", rules.getText().toString());
        app.tap(share, "Like our page");
        Intent fanPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Liking opens the fan page from the SDK server as a started intent.
        assertEquals(app.sdkServer.baseUrl() + "/fanpage", fanPage.getDataString());
        share.findViewById(R.id.hw_iv_back).performClick();
        assertTrue(share.isFinishing());
    }
}
