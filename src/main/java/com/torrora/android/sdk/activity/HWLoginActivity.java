/*
 * Hosts the SDK's login flow in one activity. onCreate compares the init config's version with the
 * installed one and shows an update or store page when the config's version is newer, and
 * otherwise the login panel chosen by locale. Pages are fragments placed by showPage into one
 * container, and currentPage tracks the front page for Back and for activity results. The
 * UserPresenter answers through the View methods, which close the loading dialog and then move to
 * the next page or save the login and end with the success dialog. That dialog's dismissal
 * notifies QuickGameSDK and finishes the activity. An update download runs as DownloadTask and
 * reports to the main thread through downloadHandler.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.e.BaseFragment;
import com.torrora.android.sdk.e.BindEmailFragment;
import com.torrora.android.sdk.e.BindEmailSendCodeFragment;
import com.torrora.android.sdk.e.CountdownDialogFragment;
import com.torrora.android.sdk.e.DownloadFragment;
import com.torrora.android.sdk.e.GameTipsFragment;
import com.torrora.android.sdk.e.LoginSuccessDialogFragment;
import com.torrora.android.sdk.e.RegisterFragment;
import com.torrora.android.sdk.e.ResetPasswordFragment;
import com.torrora.android.sdk.e.SendCodeFragment;
import com.torrora.android.sdk.e.UpdateNormalFragment;
import com.torrora.android.sdk.e.AutoLoginDialogFragment;
import com.torrora.android.sdk.e.DownloadProgressFragment;
import com.torrora.android.sdk.g.LoginFlow;
import com.torrora.android.sdk.g.LoginFragmentJapan;
import com.torrora.android.sdk.g.LoginFragmentKorea;
import com.torrora.android.sdk.g.LoginFragmentNormal;
import com.torrora.android.sdk.hobnailedcentury.UserPresenter;
import com.torrora.android.sdk.http.HttpRequests;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.store.AccountStore;
import com.torrora.android.sdk.store.InitConfig;
import com.torrora.android.sdk.utils.ConfigChecker;
import com.torrora.android.sdk.varymetrified.Tagged;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils;

/**
 * The SDK's login screen: the update page when the init config names a newer version, then the
 * login panel of the region, the register, password-reset, bind-email and guest-tips pages, and the
 * login result handed to the game.
 */
public class HWLoginActivity extends MvpBaseActivity<UserPresenter> implements UserPresenter.View {
    private static final String TAG = "QGHWLoginActivity";

    /** Login flag the CD key listener reads. */
    public static int varymetrified;

    /**
     * Set in onCreate; showPage and the dialogs use it.
     */
    public FragmentManager fragmentManager;
    /** The listener every login panel reports to (an HWLoginCallback). */
    public LoginFlow.Listener loginListener;
    /** The page in front; Back is offered to it first. */
    public BaseFragment currentPage;
    /** The register page, made once. */
    public RegisterFragment registerPage;
    /** The forgot-password page, made once. */
    public SendCodeFragment forgotPasswordPage;
    /** Set while the register page's email code is being sent. */
    public boolean sendingRegisterCode;
    /** The update download. */
    public DownloadTask downloadTask;
    /** Download progress (31, arg1 percent), finished download (32, obj the file), failure (33). */
    public final Handler downloadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The handler runs on the main looper, so the page, installer and toast calls happen
            // on the UI thread. A progress message is dropped unless the download page is in front
            // with its view made.
            if (msg.what == 31 && currentPage instanceof DownloadProgressFragment && currentPage.getView() != null) {
                ((DownloadProgressFragment) currentPage).setProgress(msg.arg1);
            } else if (msg.what == 32) {
                // The message's obj is the file that DownloadTask wrote.
                install((File) msg.obj);
            } else if (msg.what == 33) {
                showToast(getString(R.string.qg_update_download_failed));
                // Pops the download page, going back to the page that started it.
                fragmentManager.popBackStack();
            }
        }
    };
    /**
     * Made once by getLoginPanel and reused on every later call.
     */
    private LoginFlow mainPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_login);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Pops change the front page without going through showPage, so currentPage is
                // read back from the container after every change. The cast assumes only
                // BaseFragment pages are placed there.
                currentPage = (BaseFragment) fragmentManager.findFragmentById(R.id.qg_main_content);
            }
        });
        loginListener = new HWLoginCallback(this);
        InitConfig initConfig = DataManager.Holder.INSTANCE.initConfig;
        // Example: a config version "1.10.0" against an installed "1.9" is newer, so an update
        // page shows. "1.9" against "1.9" goes straight to login.
        if (initConfig != null && isNewer(initConfig.version.name, ConfigChecker.getVersionName(this))) {
            Log.d(TAG, "new version " + initConfig.version.name);
            // With no download URL the store page is shown for this package; with a URL, the
            // in-app update page is shown.
            if (TextUtils.isEmpty(initConfig.version.url)) {
                // No package to download: the store page has it.
                DownloadFragment storePage = new DownloadFragment();
                storePage.packageName = getPackageName();
                showPage(storePage);
            } else {
                showPage(new UpdateNormalFragment());
            }
        } else {
            showLogin();
        }
    }

    @Override
    public Tagged createPresenter() {
        return new UserPresenter(this);
    }

    /**
     * Shows the login panel; with "autologin" and a saved account that has a session, the delay
     * dialog then signs that account in unless the player switches account.
     */
    public void showLogin() {
        showPage(getLoginPanel());
        // The token saved by onLoginSuccess is kept in this activity's preferences under the
        // account name.
        String account = loginListener.getFirstAccount();
        // The dialog is offered only when the intent asks for auto-login and a non-empty token is
        // stored for the first saved account.
        if (getIntent().getBooleanExtra("autologin", false)
                && !TextUtils.isEmpty(getPreferences(MODE_PRIVATE).getString(account, ""))) {
            AutoLoginDialogFragment dialog = new AutoLoginDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("info", account);
            dialog.setArguments(arguments);
            dialog.listener = new AutoLoginListener(this);
            dialog.show(fragmentManager, "autoLogin");
        }
    }

    /** Signs the first saved account in again with its session (after the delay dialog). */
    public void autoLogin() {
        Log.d(TAG, "autoLogin");
        // The stored token becomes the session token before the request goes out; it is null when
        // none is saved for that account.
        DataManager.Holder.INSTANCE.sessionToken = getPreferences(MODE_PRIVATE).getString(loginListener.getFirstAccount(), null);
        showLoadingDialog(getString(R.string.hw_msg_login));
        // The request has no body, and LoginResponseCallback handles the reply.
        HttpRequests.post("/v1/auth/autoLogin", null, new LoginResponseCallback(this));
    }

    /** The login panel of the player's region: Japan, Korea, or the email panel elsewhere. */
    public LoginFlow getLoginPanel() {
        if (mainPanel == null) {
            String country = getResources().getConfiguration().locale.getCountry();
            // Example: country "JP" gives the Japan panel, "KR" the Korea panel, and "US" or an
            // empty country the normal panel. The choice is cached, so a later locale change is
            // not seen.
            mainPanel = "JP".equals(country) ? new LoginFragmentJapan() : "KR".equals(country) ? new LoginFragmentKorea() : new LoginFragmentNormal();
            mainPanel.listener = loginListener;
        }
        return mainPanel;
    }

    /** Puts the page in front; every page after the first can be popped back off. */
    public void showPage(BaseFragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.qg_main_content, fragment);
        // The very first page is not put on the back stack, so Back from it leaves the activity.
        if (currentPage != null) {
            transaction.addToBackStack(null);
        }
        // Set at once, because the transaction may not have run yet when the caller reads
        // currentPage.
        currentPage = fragment;
        // commitAllowingStateLoss lets presenter replies change pages even after the activity's
        // state is saved.
        transaction.commitAllowingStateLoss();
    }

    /** The player is logged in: the success notice, after which the game gets the user. */
    public static void showLoginSuccess(HWLoginActivity activity) {
        LoginSuccessDialogFragment dialog = new LoginSuccessDialogFragment();
        Bundle arguments = new Bundle();
        // The user must already be in the session; this is called only after a login.
        arguments.putString("info", DataManager.Holder.INSTANCE.userData.getUserName());
        dialog.setArguments(arguments);
        dialog.setOnDismissListener(new LoginDismissListener(activity));
        dialog.show(activity.fragmentManager, "loginSuccess");
    }

    public void onDialogDismiss() {
        QGUserHolder holder = new QGUserHolder();
        // State code 1 is what the game receives when the login flow ends here.
        holder.setStateCode(1);
        QuickGameSDK.Holder.INSTANCE.notifyResult(holder);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The front page gets the first chance; the default Back runs only when the page returns
        // false or there is none.
        if (currentPage == null || !currentPage.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sign-in helpers of the panel in front wait for their provider's answer.
        if (currentPage != null) {
            // Results go only to the page that is in front at that moment.
            currentPage.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** 11 auto-login, 12 email bound, 13 login or register, 14 guest or CD key: the session is filled. */
    @Override
    public void onLoginSuccess(int loginCode) {
        dismissLoadingDialog();
        Log.d(TAG, "login ok, code " + loginCode);
        DataManager session = DataManager.Holder.INSTANCE;
        QGUserData user = session.userData;
        if (session.bindInfo != null && session.bindInfo.isBindEmail() && CommonUtils.isEmailValid(user.getUserName())) {
            // Offered again on the email panel, and signed in again by the auto-login.
            AccountStore.Holder.INSTANCE.addAccount(user.getUserName());
            // The token is stored under the user name, where showLogin and autoLogin look for it.
            getPreferences(MODE_PRIVATE).edit().putString(user.getUserName(), session.sessionToken).apply();
        }
        // The guest tips show while the "guestTipsShow" flag in the "information" preferences is
        // true or absent.
        if (user.isGuest() && getSharedPreferences("information", MODE_PRIVATE).getBoolean("guestTipsShow", true)) {
            GameTipsFragment tips = new GameTipsFragment();
            tips.callback = new GameTipsFragment.Callback() {
                @Override
                public void onClose() {
                    showLoginSuccess(HWLoginActivity.this);
                }

                @Override
                public void onContinue() {
                    showLoginSuccess(HWLoginActivity.this);
                }

                @Override
                public void onRegister() {
                    BindEmailSendCodeFragment bindPage = new BindEmailSendCodeFragment();
                    bindPage.listener = new LoginBindEmailSendCodeListener(HWLoginActivity.this);
                    showPage(bindPage);
                }
            };
            showPage(tips);
        } else {
            showLoginSuccess(this);
        }
    }

    @Override
    public void showError(String error) {
        dismissLoadingDialog();
        // The email panel's login button is disabled while its request runs.
        if (currentPage instanceof LoginFragmentNormal && ((LoginFragmentNormal) currentPage).loginButton != null) {
            ((LoginFragmentNormal) currentPage).loginButton.setClickable(true);
        }
        // The reply text is reduced to the server's message when it parses as JSON.
        showToast(errorText(error));
    }

    /** The password was reset: a short notice, then the login panel. */
    @Override
    public void onFinished() {
        dismissLoadingDialog();
        CountdownDialogFragment notice = new CountdownDialogFragment();
        notice.dismissListener = new CountdownDialogFragment.DismissListener() {
            @Override
            public void onDismissed() {
                // showPage pushes the login panel on top of the reset pages, so Back returns to
                // them.
                showPage(getLoginPanel());
            }
        };
        // The success text is passed as the dialog's fragment tag.
        notice.show(fragmentManager, getString(R.string.hw_password_reset_success));
    }

    @Override
    public void showMessage(String message) {
        dismissLoadingDialog();
        showToast(errorText(message));
    }

    /** The CD key check: a valid, unused key gets an account. */
    @Override
    public void showResult(JSONObject result) {
        JSONObject data = result.optJSONObject("data");
        // When "need" is true the key is redeemed with the server's "cdkey" value. Otherwise the
        // result flag chooses between the invalid-key message and the server's error.
        if (data != null && data.optBoolean("need")) {
            showLoadingDialog(getString(R.string.hw_msg_login));
            presenter.redeemCdKey(data.optString("cdkey"));
        } else {
            showToast(result.optBoolean("result") ? getString(R.string.hw_error_cdkey_invalid) : HttpRequests.getErrorMsg(result));
        }
    }

    /** A code went out: the reset or bind page that takes it, or a notice when that page is open. */
    @Override
    public void onSendCodeSuccess(String to, int type) {
        dismissLoadingDialog();
        // When the page that takes the code is already open, or the register page asked for it,
        // only a notice is shown.
        if (sendingRegisterCode || currentPage instanceof ResetPasswordFragment || currentPage instanceof BindEmailFragment) {
            // The flag is cleared so that the next code sent from elsewhere opens its page again.
            sendingRegisterCode = false;
            showToast(getString(R.string.hw_msg_code_sent));
        } else if (type == 4) {
            ResetPasswordFragment resetPage = new ResetPasswordFragment();
            resetPage.pendingEmail = to;
            resetPage.callback = new LoginResetPasswordListener(this);
            showPage(resetPage);
        } else {
            BindEmailFragment bindPage = new BindEmailFragment();
            bindPage.email = to;
            bindPage.listener = new LoginBindEmailListener(this);
            showPage(bindPage);
        }
    }

    @Override
    public void onSendCodeFailed(String to, int type, JSONObject result) {
        dismissLoadingDialog();
        // Cleared on failure as well, so a failed register code does not turn the next success
        // into a plain notice.
        sendingRegisterCode = false;
        showToast(HttpRequests.getErrorMsg(result));
    }

    /** The server's message in a reply's text, or the text itself. */
    private static String errorText(String reply) {
        try {
            // Unlike HWAccountCenterActivity.errorText, every parsed reply goes through
            // getErrorMsg; only unparsable text comes back unchanged.
            return HttpRequests.getErrorMsg(new JSONObject(reply));
        } catch (JSONException e) {
            return reply;
        }
    }

    /** True when latest is a newer version than current, compared part by part as numbers. */
    static boolean isNewer(String latest, String current) {
        // An empty version on either side never counts as newer, so no update page is shown.
        if (TextUtils.isEmpty(latest) || TextUtils.isEmpty(current)) {
            return false;
        }
        String[] latestParts = latest.split("\\.");
        String[] currentParts = current.split("\\.");
        // Example: "1.10" against "1.9": 1 minus 1 is 0, then 10 minus 9 is 1, so the result is
        // true. "1.0" against "1" fills the missing part with 0 and returns false.
        for (int k = 0; k < Math.max(latestParts.length, currentParts.length); k++) {
            int difference = part(latestParts, k) - part(currentParts, k);
            if (difference != 0) {
                return difference > 0;
            }
        }
        return false;
    }

    private static int part(String[] parts, int k) {
        // Non-digits are dropped from each part, so "3-beta" reads as 3. A missing or digit-free
        // part counts as 0.
        String digits = k < parts.length ? parts[k].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Hands the downloaded package to the system installer. */
    private void install(File apk) {
        // The authority is the package name plus ".qgfileprovider" and must match a FileProvider
        // that covers the cache folder.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".qgfileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** Listener of the auto-login delay dialog; AutoLoginTask signs in through outer. */
    public static class AutoLoginListener implements AutoLoginDialogFragment.Listener {
        /**
         * The activity the dialog's listener works through.
         */
        public final HWLoginActivity outer;

        public AutoLoginListener(HWLoginActivity outer) {
            this.outer = outer;
        }
    }

    /** Listener of the download progress page. */
    public class DownloadPageListener implements DownloadProgressFragment.Listener {
        public final HWLoginActivity outer = HWLoginActivity.this;
    }

    /** Callback of the update page. */
    public class UpdatePageCallback implements UpdateNormalFragment.UpdateCallback {
    }

    /** Downloads the new package into the cache folder, reporting through the handler. */
    public class DownloadTask implements Runnable {
        public final String url;
        /** 0 new, 3 connecting, 5 downloading, 10 done, -1 failed or cancelled. */
        public volatile int state;
        /** The downloaded file once done. */
        public Object downloadedFile;
        /** Set to cancel the download. */
        public volatile boolean cancelled;

        public DownloadTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            // Always the same file in the cache folder, so each run overwrites the last download.
            File apk = new File(getCacheDir(), "update.apk");
            state = 3;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                // The length is -1 when the server does not send one, and then no progress
                // messages are sent.
                long total = connection.getContentLength();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    state = 5;
                    byte[] buffer = new byte[8192];
                    // cancelled is checked before each read, so a cancel stops the loop after at
                    // most one more buffer.
                    for (int n; !cancelled && (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // The arithmetic is done in long: 4 194 304 of 8 388 608 bytes gives
                            // 50. Arg2 is unused.
                            downloadHandler.obtainMessage(31, (int) (done * 100 / total), 0).sendToTarget();
                        }
                    }
                }
                // The streams are already closed here. A cancelled run deletes the partial file
                // and sends no message.
                if (cancelled) {
                    state = -1;
                    apk.delete();
                    return;
                }
                downloadedFile = apk;
                state = 10;
                // The handler then hands the file to the installer.
                downloadHandler.obtainMessage(32, apk).sendToTarget();
            } catch (IOException e) {
                Log.e(TAG, "download failed: " + e);
                state = -1;
                // Any I/O error becomes message 33, which shows a toast and pops the download
                // page.
                downloadHandler.sendEmptyMessage(33);
            }
        }
    }
}
