/*
 * Ties a game activity to the QuickGame adapter. The constructor stores the activity and
 * parameters, builds a QuickGameWrapper and an ActivityHolder, and copies the product settings
 * onto the wrapper. reportToSdk parses JSON reports from the game and routes role updates and
 * tutorial completion to the wrapper's managers. resolveLanguage reads the defaultLanguage
 * preference through getDefaultLanguage, then checks the supportLang list in clientParams, and
 * last falls back to fallbackLanguage. The static region, set through regionSetter, changes that
 * fallback for one region.
 */
package rendalio.rendalio.rendalio.touristbottle;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.frenchpractisehardliners.SdkUtils;

import java.util.Locale;

import rendalio.rendalio.rendalio.unbearablestear.PreferenceStore;

/**
 * Builds the SDK adapter for one activity, forwards game reports to it, and resolves the display
 * language from saved preferences, device locale and remote config.
 */
public final class SdkFactory {
    /**
     * Filled once in the static block and only read afterwards. getDefaultLanguage passes slot 0
     * to a non-null check and does not use it to find the key.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * A single shared instance. Its setRegion writes the static region.
     */
    public static final RegionSetter regionSetter;
    /**
     * Static, so one value is shared by every instance. It starts empty, so the "MY" branch in
     * resolveLanguage() is skipped until RegionSetter.setRegion sets it.
     */
    public static String region;
    // Version of this adapter, sent to the login-check server as "sdk"
    public static final String sdkVersion = "1.0";
    public String loginCheckResponse;
    /**
     * resolveLanguage itself overwrites this for region "MY", and the value stays for later calls,
     * even if the region changes afterwards.
     */
    public String fallbackLanguage;
    public final String tag;
    public final PreferenceStore defaultLanguagePref;
    public final String sourceVersion;
    public Activity activity;
    public Bundle savedInstanceState;
    public SdkParams sdkParams;
    /**
     * reportToSdk casts this back to QuickGameWrapper, so anything assigned here later must be a
     * QuickGameWrapper.
     */
    public rendalio.rendalio.rendalio.touristbottle.SdkWrapper wrapper;
    public rendalio.rendalio.rendalio.touristbottle.disputepenetrate.ActivityHolder activityHolder;

    static {
        // Property reference backing the persisted "defaultLanguage" preference
        KProperty[] properties = new KProperty[1];
        // Slot 0 of delegatedProperties. getDefaultLanguage() reads this index, so the
        // array order must not change.
        PropertyReference1Impl defaultLanguageProperty = new PropertyReference1Impl(SdkFactory.class,
                "defaultLanguage", "getDefaultLanguage()Ljava/lang/String;", 0);
        properties[0] = defaultLanguageProperty;
        delegatedProperties = properties;
        regionSetter = new RegionSetter(null);
        region = "";
    }

    public SdkFactory(Activity activity, Bundle savedInstanceState, SdkParams params) {
        // Fails at once with an exception naming the parameter when activity or params is null.
        // savedInstanceState may be null.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "sdkParams");
        tag = "SdkFactory";
        // The default is an empty String, so reads always take the getString branch and an unset
        // preference comes back as "".
        defaultLanguagePref = new PreferenceStore(activity, "defaultLanguage", "", null, 8);
        sourceVersion = "20200418";
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
        sdkParams = params;
        // The adapter is built first so the fields below can be copied onto it. They are read once
        // here, so later changes to sdkParams fields do not reach it.
        rendalio.rendalio.rendalio.touristbottle.disputepenetrate.QuickGameWrapper sdk = new rendalio.rendalio.rendalio.touristbottle.disputepenetrate.QuickGameWrapper(this,
                activity);
        this.wrapper = sdk;
        activityHolder = new rendalio.rendalio.rendalio.touristbottle.disputepenetrate.ActivityHolder(this.activity);
        sdk.productKeys = sdkParams.productKeys;
        sdk.productPrefix = sdkParams.productPrefix;
        sdk.extraParams = sdkParams.extraParams;
    }

    /**
     * Posts the work to the activity's UI thread, so callers may be on any thread.
     */
    public static final void showMessage(SdkFactory factory, String message) {
        // Throws if activity has been set to null, before anything is posted.
        Intrinsics.checkNotNull(factory.activity);
        factory.activity.runOnUiThread(new ShowMessageTask(factory, message));
    }

    /**
     * True only when the manifest meta-data "project_name" equals the expected name exactly. A
     * missing package, meta-data bundle or key throws inside the try and yields false.
     */
    public final boolean isProjectNameValid(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean valid;
        try {
            ApplicationInfo applicationInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Intrinsics.checkNotNullExpressionValue(applicationInfo,
                    "activity.packageManager.\u2026ageManager.GET_META_DATA)");
            String projectName = applicationInfo.metaData.getString("project_name");
            Intrinsics.checkNotNull(projectName);
            Intrinsics.checkNotNullExpressionValue(projectName, "bundle.getString(\"project_name\") !!");
            // A name that is present but different returns false without the log line below, which
            // runs only on exceptions.
            valid = Intrinsics.areEqual(projectName, "DragonBall");
        } catch (Exception e) {
            Log.e(tag, "project name is not valid");
            valid = false;
        }
        return valid;
    }

    /**
     * Resolution order: a non-empty saved preference, then the first supportLang entry matching
     * the device language, then the fallbackLanguage field, which the adapter's constructor sets.
     */
    public final String resolveLanguage() {
        // Reads the preference twice; an empty string counts as unset.
        if (getDefaultLanguage().length() > 0) {
            return getDefaultLanguage();
        }
        try {
            // If sdkParams or activity has been set to null, the check throws inside the try, and
            // the catch leads to fallbackLanguage.
            Intrinsics.checkNotNull(sdkParams);
            com.alibaba.fastjson.JSONObject clientParams = sdkParams.clientParams;
            if (clientParams != null && clientParams.containsKey("supportLang")) {
                Intrinsics.checkNotNull(activity);
                Resources resources = activity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "mActivity !!.resources");
                // getLanguage gives the primary locale's lowercase language code, such as "zh" or
                // "en".
                Locale locale = resources.getConfiguration().locale;
                Intrinsics.checkNotNullExpressionValue(locale, "mActivity !!.resources.configuration.locale");
                String language = locale.getLanguage();
                rendalio.rendalio.rendalio.unbearablestear.AppLog.log(tag,
                        "\u672c\u5730\u624b\u673a\u7cfb\u7edf\u8bbe\u7f6e\u8bed\u8a00\uff1a" + language);
                // For region "MY" the fallback becomes "tw" when the device language matches "zh",
                // otherwise "kr". It only applies when no supportLang entry matches below.
                if (Intrinsics.areEqual(region, "MY")) {
                    Intrinsics.checkNotNullExpressionValue(language, "localLanguage");
                    // The match is case-sensitive and looks anywhere in the code, so "zh" gives
                    // "tw" and "en" gives "kr".
                    fallbackLanguage = kotlin.text.StringsKt.contains(language, "zh",
                            false) ? "tw" : "kr";
                }
                // A supportLang key holding null gives a null array. The exception from size() is
                // caught, and fallbackLanguage is returned.
                com.alibaba.fastjson.JSONArray supportLangs = clientParams.getJSONArray("supportLang");
                // An empty array skips the loop and falls through to fallbackLanguage.
                if (supportLangs.size() > 0) {
                    int size = supportLangs.size();
                    // The first matching entry wins, so the order of the config array sets the
                    // priority.
                    for (int i = 0; i < size; i++) {
                        // Each entry must be an object with a "lang" string. If lang is missing,
                        // the check below throws and ends the whole search in the catch, even when
                        // later entries would match.
                        String lang = supportLangs.getJSONObject(i).getString("lang");
                        Intrinsics.checkNotNullExpressionValue(language, "localLanguage");
                        Intrinsics.checkNotNullExpressionValue(lang, "lang");
                        if (SdkUtils.startsWith(language, lang, false, 2)) {
                            // The config's own entry is returned, not the device language, so a
                            // match always yields a value listed in supportLang.
                            return lang;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every failure is only printed. The method still returns fallbackLanguage, which is
            // null if nothing has set it yet.
            e.printStackTrace();
        }
        return fallbackLanguage;
    }

    /**
     * Picks the typed getter from the runtime type of the default value. Only a String default
     * gives a valid result, because the value is cast to String on return.
     */
    public final String getDefaultLanguage() {
        PreferenceStore preference = this.defaultLanguagePref;
        // The key comes from the store's own name, not from this property reference.
        Intrinsics.checkNotNullParameter(delegatedProperties[0], "property");
        String key = preference.name;
        Object defaultValue = preference.fallback;
        SharedPreferences prefs = preference.store.getValue();
        Object result;
        if (defaultValue instanceof Long) {
            result = prefs.getLong(key, ((Number) defaultValue).longValue());
        } else if (defaultValue instanceof String) {
            // With the "" default this branch always runs and gives the stored string, or "" when
            // nothing is stored.
            result = prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            result = prefs.getInt(key, ((Number) defaultValue).intValue());
        } else if (defaultValue instanceof Boolean) {
            result = prefs.getBoolean(key, (Boolean) defaultValue);
        } else {
            // Defaults of any other type are rejected before the preferences are touched.
            if (!(defaultValue instanceof Float)) {
                throw new IllegalArgumentException("This type of data cannot be saved!");
            }
            result = prefs.getFloat(key, ((Number) defaultValue).floatValue());
        }
        return (String) result;
    }

    /**
     * Does nothing until the adapter exists. The message is JSON: dataType 2 pushes role info, 11
     * records a completed tutorial, and any other value is ignored.
     */
    public void reportToSdk(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (wrapper != null) {
            rendalio.rendalio.rendalio.touristbottle.disputepenetrate.QuickGameWrapper sdk = (rendalio.rendalio.rendalio.touristbottle.disputepenetrate.QuickGameWrapper) wrapper;
            // Every message is logged before parsing, including ones later ignored.
            rendalio.lorberex.rendalio.rendalio.SharedHelpers.logDebug("report2Sdk: ",
                    message, "SdkHeishi");
            try {
                // Malformed JSON throws JSONException, which is caught and printed, so a bad
                // report never reaches the wrapper.
                com.alibaba.fastjson.JSONObject report = com.alibaba.fastjson.JSON.parseObject(message);
                // getIntValue gives 0 when dataType is missing, so such a report matches neither
                // branch.
                int dataType = report.getIntValue("dataType");
                if (dataType == 2) {
                    QGRoleInfo roleInfo = new QGRoleInfo();
                    // A missing key gives null, which is passed on unchanged. A missing roleLevel,
                    // however, becomes 0 and so "0".
                    roleInfo.setRoleId(report.getString("roleID"));
                    roleInfo.setRoleName(report.getString("roleName"));
                    roleInfo.setServerName(report.getString("serverName"));
                    roleInfo.setServerId(report.getString("serverID"));
                    // The level is parsed as an int and passed on as its decimal string, for
                    // example 45 becomes "45".
                    roleInfo.setRoleLevel(String.valueOf(report.getIntValue("roleLevel")));
                    sdk.gameManager.updateRoleInfo(Boolean.TRUE, roleInfo);
                } else if (dataType == 11) {
                    // Runs before the Firebase event, so an exception here means Firebase is never
                    // told.
                    sdk.gameManager.completeTutorial(true);
                    sdk.firebaseManager.logCompleteTutorialEvent();
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Setter holder for the shared static region. The constructor argument is ignored.
     */
    public static final class RegionSetter {
        public RegionSetter(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final void setRegion(String region) {
            // A null argument throws here, so setRegion never stores null.
            Intrinsics.checkNotNullParameter(region, "<set-?>");
            // Writing the static field changes the region check for every instance, including ones
            // already built.
            SdkFactory.region = region;
        }
    }
}
