/*
 * Robolectric tests for the update page that the login screen shows before the login panel when
 * the init config's version block names a newer version. openWithVersion writes name, force and
 * url into app.sdkServer.initData before launching, then waits for the login activity. The tests
 * cover Later with and without force, a download to the installer, a download cancelled halfway,
 * and the store page shown when the url is empty. Activities the page starts are read from the
 * application's shadow rather than opened.
 */
package com.torrora.android.sdk.activity;

import static com.qualevel.game.AppHarness.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qualevel.game.AppHarness;
import com.torrora.android.sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

/** The update page the login screen shows when the init config names a newer version. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePageTest {
    private AppHarness app;
    /**
     * Records the intents passed to startActivity, so a test can check the installer or store
     * intent without anything opening.
     */
    private final ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void start() {
        app = new AppHarness().start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void laterGoesOnToTheLogin() {
        Activity login = openWithVersion("1.2", false, packageUrl());
        // "1.0" is the version the app under test reports as its own; only the new one comes from
        // the config.
        assertTrue(texts(login).containsAll(List.of("New version: 1.2", "Current version: 1.0")));
        app.tap(login, "Later");
        assertTrue(texts(login).contains("Forgot password?"));
    }

    @Test
    public void laterQuitsWhenTheUpdateIsForced() {
        Activity login = openWithVersion("1.2", true, packageUrl());
        app.tap(login, "Later");
        // With force set, Later ends the process instead of going on to the login.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void nowDownloadsThePackageAndHandsItToTheInstaller() throws IOException {
        // Random bytes make the later comparison prove that the file holds this download and not
        // an earlier one.
        new Random().nextBytes(app.sdkServer.updatePackage);
        Activity login = openWithVersion("1.2", false, packageUrl());
        app.tap(login, "Update now");
        app.waitFor("the installer", () -> started.peekNextStartedActivity() != null);
        // The installer starts only after the percent text has reached 100%.
        assertEquals("100%", ((TextView) login.findViewById(R.id.qg_txt_download_percent)).getText().toString());
        Intent install = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through a content URI from the app's own provider, whose
        // authority is the package name plus ".qgfileprovider".
        assertEquals(login.getPackageName() + ".qgfileprovider", install.getData().getAuthority());
        File apk = new File(login.getCacheDir(), install.getData().getLastPathSegment());
        assertArrayEquals(app.sdkServer.updatePackage, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void cancelStopsTheDownload() {
        CountDownLatch rest = new CountDownLatch(1);
        // The server holds the rest of the package until rest.countDown(), which keeps the
        // download stuck at 50% while it is cancelled.
        app.sdkServer.downloadGate = rest;
        Activity login = openWithVersion("1.2", false, packageUrl());
        app.tap(login, "Update now");
        TextView percent = login.findViewById(R.id.qg_txt_download_percent);
        app.waitFor("half the package", () -> "50%".equals(percent.getText().toString()));
        app.tap(login, "Cancel");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cancel the update?", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        // Released only after the cancel was confirmed, so the download must notice the cancel
        // while data is still arriving.
        rest.countDown();
        // A cancelled download deletes its partial update.apk from the cache; the page then
        // finishes without starting the installer.
        app.waitFor("the download to stop", () -> !new File(login.getCacheDir(), "update.apk").exists());
        app.idle();
        assertTrue(login.isFinishing());
        assertNull(started.peekNextStartedActivity());
    }

    @Test
    public void withoutAPackageTheStorePageOpensTheStore() {
        // An empty url switches the page to its store form.
        Activity login = openWithVersion("1.2", false, "");
        app.tap(login, "Go to the store");
        // The store is opened by package name, so no download url is needed.
        assertEquals("market://details?id=" + login.getPackageName(), started.getNextStartedActivity().getDataString());
        app.tap(login, "Cancel");
        assertTrue(login.isFinishing());
    }

    private String packageUrl() {
        return app.sdkServer.baseUrl() + "/download/game.apk";
    }

    private Activity openWithVersion(String name, boolean force, String url) {
        JSONObject version = app.sdkServer.initData.getJSONObject("version");
        version.put("name", name);
        version.put("force", force);
        // Written before launch(), so the launch reads the changed version block.
        version.put("url", url);
        app.launch();
        app.waitFor("the login screen", () -> app.follow() instanceof HWLoginActivity);
        return app.front();
    }
}
