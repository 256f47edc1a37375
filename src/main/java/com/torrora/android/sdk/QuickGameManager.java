/*
 * Facade the game calls. Every method reads or writes the single QuickGameSDK in
 * QuickGameSDK.Holder and the DataManager singleton, so a value set by one call is the one later
 * calls see. init must run first: it stores the context, activity, product code and game callback,
 * and its server reply fills the init config, help URL and SDKConfig that login then reads. The
 * lifecycle hooks keep currentActivity pointing at the activity in front, and they release the
 * float ball when the activity hosting it is destroyed. The logged-in user in DataManager gates
 * the float ball, role reports and purchase checks on resume.
 */
package com.torrora.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.torrora.android.sdk.activity.FacebookLoginActivity;
import com.torrora.android.sdk.activity.GoogleLoginActivity;
import com.torrora.android.sdk.activity.HWPayWayActivity;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.electronicscluesphenodont.AppEventsHolder;
import com.torrora.android.sdk.electronicscluesphenodont.AppsFlyerEventLogger;
import com.torrora.android.sdk.electronicscluesphenodont.PurchaseValidationListener;
import com.torrora.android.sdk.elsewhereforty.FloatManager;
import com.torrora.android.sdk.firebase.HWFirebaseManager;
import com.torrora.android.sdk.http.HttpRequests;
import com.torrora.android.sdk.http.ResponseCallback;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.store.InitConfig;
import com.torrora.android.sdk.touristbottle.DataEventCallback;
import com.torrora.android.sdk.touristbottle.SubmitRoleInfoCallback;
import com.torrora.android.sdk.utils.log.QGLog;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * What the game calls: init, login, logout, pay, the float ball, role and tutorial reports and
 * the activity lifecycle.
 */
public class QuickGameManager {
    private static final String TAG = "QuickGameManager";
    private static final QuickGameManager INSTANCE = new QuickGameManager();

    /**
     * onInitFinished is called once per init with its outcome, and onLogout is called after the
     * SDK session has been cleared.
     */
    public interface SDKCallback {
        void onInitFinished(boolean isSuccess);

        void onLoginFinished(QGUserData userData, QGUserHolder userHolder);

        void onLogout();

        void onGooglePlaySub(String goodsId, String orderNo, boolean isAutoRenewing, boolean isAcknowledged);
    }

    public interface QGPaymentCallback {
        void onPaySuccess(String orderId, String orderNo, String goodsId, String extraParams);

        void onPayFailed(String orderId, String orderNo, String errorMessage);

        void onPayCancel(String orderId, String orderNo, String errorMessage);
    }

    public interface CustomerServiceCallback {
        void onCustomerServiceClicked();
    }

    public interface QGUserBindCallback {
        void onexitUserCenter();
    }

    public static QuickGameManager getInstance() {
        return INSTANCE;
    }

    /**
     * All SDK state lives in this one shared instance, which QuickGameSDK's own code also uses.
     */
    private QuickGameSDK sdk() {
        return QuickGameSDK.Holder.INSTANCE;
    }

    /**
     * Each call builds a new manager, and it is given the application context rather than the
     * activity.
     */
    public HWFirebaseManager getFirebaseManager(Activity activity) {
        return new HWFirebaseManager(activity.getApplicationContext());
    }

    /** Fetches the init config from the SDK server, then tells the game whether that worked. */
    public void init(Activity activity, String productCode, SDKCallback callback) {
        // These are stored before the request is sent, so they are in place whatever the reply is.
        // sdkCallback is also what logout and notifyResult call later.
        QuickGameSDK sdk = sdk();
        sdk.context = activity.getApplicationContext();
        sdk.currentActivity = activity;
        sdk.productCode = productCode;
        sdk.sdkCallback = callback;
        // Google Play: the pre-registration reward and purchases left unfinished are looked for.
        com.torrora.android.sdk.intensitylatelymine.BillingManager.getInstance(activity).queryPurchases(activity);
        // The event loggers: AppsFlyer's takes events from now on, and hears its purchase checks.
        AppsFlyerLib.getInstance().registerValidatorListener(sdk.context, new PurchaseValidationListener());
        AppsFlyerEventLogger.enabled = true;
        AppEventsHolder.logger = AppEventsLogger.newLogger(sdk.context);
        // The outcome reaches the game only through callback.onInitFinished, from one of the two
        // methods below.
        HttpRequests.post("/v1/system/init", null, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject data = ((JSONObject) result).optJSONObject("data");
                // A reply without a data object goes through onFailed, so the game hears false. On
                // a first init, sdkConfig then stays as new SDKConfig(false).
                if (data == null) {
                    onFailed(result);
                    return;
                }
                DataManager.Holder.INSTANCE.initConfig = InitConfig.generateFromJson(data);
                QuickGameSDK.helpUrl = data.optString("helpUrl");
                // login() reads this object. Until an init succeeds, isNoLoginView is false and
                // login opens the SDK's own screen.
                sdk.sdkConfig = new SDKConfig(data.optBoolean("noLoginView"));
                // The current value is the fallback. On a first init, a reply without
                // noLoginViewType therefore keeps "8", and login later picks GoogleLoginActivity.
                sdk.noLoginViewType = data.optString("noLoginViewType", sdk.noLoginViewType);
                callback.onInitFinished(true);
            }

            @Override
            public void onFailed(Object result) {
                QGLog.d(TAG, "init failed: " + result);
                callback.onInitFinished(false);
            }
        });
    }

    /**
     * Opens the SDK's login screen; it signs in again by itself when an account is saved. With no
     * login view, the provider's sign-in (Facebook or Google) opens instead.
     */
    public void login(Activity activity) {
        sdk().currentActivity = activity;
        // For example, noLoginView true with type "6" starts FacebookLoginActivity, while true
        // with "8" or any other type starts GoogleLoginActivity.
        if (sdk().getSdkConfig().isNoLoginView()) {
            activity.startActivity(new Intent(activity, "6".equals(sdk().noLoginViewType)
                    ? FacebookLoginActivity.class : GoogleLoginActivity.class));
            return;
        }
        // The login screen is found by its action, and setPackage limits the match to the game's
        // own package.
        Intent intent = new Intent("com.torrora.android.sdk.ACTION_LOGIN");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("autologin", true);
        activity.startActivity(intent);
    }

    /** What the account center's and the float menu's customer service calls instead of the SDK's own page. */
    public void setCustomerServiceCallback(CustomerServiceCallback callback) {
        com.torrora.android.sdk.strengthcustom.ListenerHolder.customerServiceCallback = callback;
    }

    /** Hears that the user left the account center. */
    public void setUserBindCallback(QGUserBindCallback callback) {
        sdk().userBindCallback = callback;
    }

    public void logout(Activity activity) {
        // The session is cleared and the ball removed before the game is told, so onLogout already
        // sees no logged-in user.
        DataManager.Holder.INSTANCE.reset();
        FloatManager.getInstance().release();
        if (sdk().sdkCallback != null) {
            sdk().sdkCallback.onLogout();
        }
    }

    /** Opens the pay-way screen for the order; the result comes back to the callback. */
    public void pay(Activity activity, QGOrderInfo orderInfo, QGRoleInfo roleInfo, QGPaymentCallback callback) {
        sdk().currentActivity = activity;
        // getPaySuccessListener reads this shared field, so the callback from the most recent pay
        // call is the one used.
        sdk().paymentCallback = callback;
        Intent intent = new Intent(activity, HWPayWayActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        intent.putExtra("roleInfo", roleInfo);
        activity.startActivity(intent);
    }

    /**
     * Puts the float ball over the game once a user is logged in (its menu acts on that user). The
     * ball is a panel of the activity's window, so it waits until the window is attached; a new
     * game activity (after a restart) takes the ball over from the old one.
     */
    public void showFloatView(final Activity activity) {
        if (DataManager.Holder.INSTANCE.userData == null) {
            QGLog.d(TAG, "showFloatView before login");
            return;
        }
        final FloatManager floatManager = FloatManager.getInstance();
        // Only when a different activity hosts the ball is the old ball released and a new
        // FloatCallback bound. Calling again for the same activity keeps the callback and just
        // runs initWindow again.
        if (!isFloatHost(activity)) {
            floatManager.release();
            floatManager.callback = new QuickGameSDK.FloatCallback(sdk(), activity);
        }
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                floatManager.initWindow(activity);
            }
        });
    }

    /**
     * True only when the ball's callback is a FloatCallback holding this very activity instance
     * (reference equality). A null callback or any other callback type counts as not hosted.
     */
    private static boolean isFloatHost(Activity activity) {
        FloatManager.Callback callback = FloatManager.getInstance().callback;
        return callback instanceof QuickGameSDK.FloatCallback && ((QuickGameSDK.FloatCallback) callback).activity == activity;
    }

    /** Sends the role to the SDK server. */
    public void updateRoleInfo(boolean isCreateRole, QGRoleInfo roleInfo) {
        QGUserData userData = DataManager.Holder.INSTANCE.userData;
        // The uid comes from the session, so before login nothing is stored and nothing is sent.
        if (userData == null) {
            QGLog.d(TAG, "updateRoleInfo before login");
            return;
        }
        // The Facebook share page is opened for this role and server.
        sdk().context.getSharedPreferences("FB_info", Context.MODE_PRIVATE).edit()
                .putString("roleId", roleInfo.getRoleId()).putString("serverId", roleInfo.getServerId()).apply();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", userData.getUid());
        // Booleans are sent as 1 or 0; for example, a newly created role sends isCreateRole=1.
        params.put("isCreateRole", isCreateRole ? 1 : 0);
        params.put("roleId", roleInfo.getRoleId());
        params.put("roleName", roleInfo.getRoleName());
        params.put("roleLevel", roleInfo.getRoleLevel());
        params.put("serverId", roleInfo.getServerId());
        params.put("serverName", roleInfo.getServerName());
        params.put("vipLevel", roleInfo.getVipLevel());
        HttpRequests.post("/v1/auth/updateRoleInfo", params, new SubmitRoleInfoCallback());
    }

    /** Reports that the player finished the tutorial. */
    public void completeTutorial(boolean isComplete) {
        HashMap<String, Object> params = new HashMap<>();
        QGUserData userData = DataManager.Holder.INSTANCE.userData;
        // Unlike updateRoleInfo, this call does not wait for login: with no user, the event is
        // still sent, just without a uid.
        if (userData != null) {
            params.put("uid", userData.getUid());
        }
        params.put("event", "completeTutorial");
        params.put("value", isComplete ? 1 : 0);
        HttpRequests.post("/v1/system/dataEvent", params, new DataEventCallback());
    }

    public void onCreate(Activity activity) {
        sdk().currentActivity = activity;
        // This also sets the application context, so the context is available even when onCreate
        // runs before init.
        sdk().context = activity.getApplicationContext();
    }

    public void onStart(Activity activity) {
        sdk().currentActivity = activity;
    }

    public void onRestart(Activity activity) {
        QGLog.d(TAG, "onRestart " + activity);
    }

    public void onResume(Activity activity) {
        sdk().currentActivity = activity;
        // Paid purchases left unfinished are verified with the server once a user is logged in.
        if (DataManager.Holder.INSTANCE.userData != null) {
            com.torrora.android.sdk.intensitylatelymine.BillingManager.getInstance(activity).queryPurchases(activity);
        }
    }

    public void onPause(Activity activity) {
        QGLog.d(TAG, "onPause " + activity);
    }

    public void onStop(Activity activity) {
        QGLog.d(TAG, "onStop " + activity);
    }

    public void onDestroy(Activity activity) {
        // Only the activity currently in front clears the field. Destroying an older activity
        // after a newer one has started therefore leaves the newer one in place. Likewise, only
        // the hosting activity releases the float ball.
        if (sdk().currentActivity == activity) {
            sdk().currentActivity = null;
        }
        if (isFloatHost(activity)) {
            FloatManager.getInstance().release();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        QGLog.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        QGLog.d(TAG, "onRequestPermissionsResult " + requestCode);
    }
}
