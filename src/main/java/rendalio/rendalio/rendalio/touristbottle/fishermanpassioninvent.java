package rendalio.rendalio.rendalio.touristbottle;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.frenchpractisehardliners.SdkUtils;

import java.util.Locale;
import java.util.Objects;

import rendalio.rendalio.rendalio.unbearablestear.PreferenceStore;

/**
 * Builds the SDK adapter for one activity, forwards game reports to it, and resolves the display
 * language from saved preferences, device locale and remote config.
 */
public final class fishermanpassioninvent {
    public static final KProperty[] idealpictureimpossible;
    public static final rendalio_2 frenchpractisehardliners;
    /**
     * Static, so one value is shared by every instance. It starts empty, so the "MY" branch in
     * lorberex() is skipped until rendalio_2.rendalio sets it.
     */
    public static String shineknitseriously;
    // Version of this adapter, sent to the login-check server as "sdk"
    public static final String sdkVersion = "1.0";
    public String appearancepossessblue_2;
    public String touristbottle;
    public final String rendalio_4;
    public final PreferenceStore fishermanpassioninvent_3;
    public final String unbearablestear;
    public Activity lorberex;
    public Bundle accordinglypatch_3;
    public learningveil learningveil;
    public rendalio.rendalio.rendalio.touristbottle.rendalio_2 steatomatoustamarishardily;
    public rendalio.rendalio.rendalio.touristbottle.disputepenetrate.ActivityHolder disputepenetrate_2;

    static {
        // Property reference backing the persisted "defaultLanguage" preference
        KProperty[] properties = new KProperty[1];
        // Slot 0 of idealpictureimpossible. fishermanpassioninvent() reads this index, so the
        // array order must not change.
        PropertyReference1Impl defaultLanguageProperty = new PropertyReference1Impl(fishermanpassioninvent.class,
                "defaultLanguage", "getDefaultLanguage()Ljava/lang/String;", 0);
        properties[0] = defaultLanguageProperty;
        idealpictureimpossible = properties;
        frenchpractisehardliners = new rendalio_2(null);
        shineknitseriously = "";
    }

    public fishermanpassioninvent(Activity activity, Bundle bundle, learningveil sdkParams) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sdkParams, "sdkParams");
        rendalio_4 = "SdkFactory";
        // The default is an empty String, so reads always take the getString branch and an unset
        // preference comes back as "".
        fishermanpassioninvent_3 = new PreferenceStore(activity, "defaultLanguage", "", null, 8);
        unbearablestear = "20200418";
        this.lorberex = activity;
        this.accordinglypatch_3 = bundle;
        learningveil = sdkParams;
        // The adapter is built first so the fields below can be copied onto it. They are read once
        // here, so later changes to sdkParams fields do not reach it.
        rendalio.rendalio.rendalio.touristbottle.disputepenetrate.QuickGameWrapper sdk = new rendalio.rendalio.rendalio.touristbottle.disputepenetrate.QuickGameWrapper(this,
                activity);
        this.steatomatoustamarishardily = sdk;
        Activity currentActivity = this.lorberex;
        disputepenetrate_2 = new rendalio.rendalio.rendalio.touristbottle.disputepenetrate.ActivityHolder(currentActivity);
        Intrinsics.checkNotNull(sdk);
        learningveil params = learningveil;
        Intrinsics.checkNotNull(params);
        String paramString = params.hobnailedcentury;
        learningveil configParams = learningveil;
        Intrinsics.checkNotNull(configParams);
        sdk.strings = configParams.electronicscluesphenodont;
        sdk.prefix = paramString;
        rendalio.rendalio.rendalio.touristbottle.rendalio_2 callback = this.steatomatoustamarishardily;
        Intrinsics.checkNotNull(callback);
        learningveil callbackParams = learningveil;
        Intrinsics.checkNotNull(callbackParams);
        com.alibaba.fastjson.JSONObject config = callbackParams.varymetrified;
        ((rendalio.rendalio.rendalio.touristbottle.disputepenetrate.QuickGameWrapper) callback).fallbackStrings = config;
    }

    /**
     * Posts the work to the activity's UI thread, so callers may be on any thread.
     */
    public static final void rendalio(fishermanpassioninvent factory, String message) {
        Activity activity = factory.lorberex;
        Intrinsics.checkNotNull(activity);
        activity.runOnUiThread(new ShowMessageTask(factory, message));
    }

    /**
     * True only when the manifest meta-data "project_name" equals the expected name exactly. A
     * missing package, meta-data bundle or key throws inside the try and yields false.
     */
    public final boolean accordinglypatch(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean valid;
        try {
            ApplicationInfo applicationInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), 128);
            Intrinsics.checkNotNullExpressionValue(applicationInfo,
                    "activity.packageManager.\u2026ageManager.GET_META_DATA)");
            String projectName = applicationInfo.metaData.getString("project_name");
            Intrinsics.checkNotNull(projectName);
            Intrinsics.checkNotNullExpressionValue(projectName, "bundle.getString(\"project_name\") !!");
            valid = Intrinsics.areEqual(projectName, "DragonBall");
        } catch (Exception e) {
            Log.e(rendalio_4, "project name is not valid");
            valid = false;
        }
        return valid;
    }

    /**
     * Resolution order: a non-empty saved preference, then the first supportLang entry matching
     * the device language, then the touristbottle field. The last may be null if nothing set it.
     */
    public final String lorberex() {
        // Reads the preference twice; an empty string counts as unset.
        if (fishermanpassioninvent().length() > 0) {
            return fishermanpassioninvent();
        }
        try {
            learningveil params = learningveil;
            Intrinsics.checkNotNull(params);
            com.alibaba.fastjson.JSONObject config = params.tiredafrica;
            if (config != null && config.containsKey("supportLang")) {
                Activity currentActivity = this.lorberex;
                Intrinsics.checkNotNull(currentActivity);
                Resources resources = currentActivity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "mActivity !!.resources");
                Locale locale = resources.getConfiguration().locale;
                Intrinsics.checkNotNullExpressionValue(locale, "mActivity !!.resources.configuration.locale");
                String language = locale.getLanguage();
                rendalio.rendalio.rendalio.unbearablestear.AppLog.log(rendalio_4,
                        "\u672c\u5730\u624b\u673a\u7cfb\u7edf\u8bbe\u7f6e\u8bed\u8a00\uff1a" + language);
                // For region "MY" the fallback becomes "tw" when the device language matches "zh",
                // otherwise "kr". It only applies when no supportLang entry matches below.
                if (Intrinsics.areEqual(shineknitseriously, "MY")) {
                    Intrinsics.checkNotNullExpressionValue(language, "localLanguage");
                    touristbottle = kotlin.text.StringsKt.contains(language, "zh",
                            false) ? "tw" : "kr";
                }
                com.alibaba.fastjson.JSONArray supportLangs = config.getJSONArray("supportLang");
                if (supportLangs.size() > 0) {
                    int size = supportLangs.size();
                    // The first matching entry wins, so the order of the config array sets the
                    // priority.
                    for (int i = 0; i < size; i++) {
                        String lang = supportLangs.getJSONObject(i).getString("lang");
                        Intrinsics.checkNotNullExpressionValue(language, "localLanguage");
                        Intrinsics.checkNotNullExpressionValue(lang, "lang");
                        if (SdkUtils.startsWith(language, lang, false, 2)) {
                            return lang;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return touristbottle;
    }

    /**
     * Picks the typed getter from the runtime type of the default value. Only a String default
     * gives a valid result, because the value is cast to String on return.
     */
    public final String fishermanpassioninvent() {
        PreferenceStore preference = this.fishermanpassioninvent_3;
        KProperty property = idealpictureimpossible[0];
        Objects.requireNonNull(preference);
        Intrinsics.checkNotNullParameter(property, "property");
        String key = preference.name;
        Object defaultValue = preference.fallback;
        SharedPreferences prefs = (SharedPreferences) preference.store.getValue();
        Object result;
        if (defaultValue instanceof Long) {
            result = prefs.getLong(key, ((Number) defaultValue).longValue());
        } else if (defaultValue instanceof String) {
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
    public void learningveil(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        rendalio.rendalio.rendalio.touristbottle.rendalio_2 steatomatoustamarishardily = this.steatomatoustamarishardily;
        if (steatomatoustamarishardily != null) {
            Intrinsics.checkNotNull(steatomatoustamarishardily);
            rendalio.rendalio.rendalio.touristbottle.disputepenetrate.QuickGameWrapper sdk = (rendalio.rendalio.rendalio.touristbottle.disputepenetrate.QuickGameWrapper) steatomatoustamarishardily;
            rendalio.lorberex.rendalio.rendalio.rendalio_2.varymetrified("report2Sdk: ",
                    str, "SdkHeishi");
            try {
                com.alibaba.fastjson.JSONObject parseObject = com.alibaba.fastjson.JSON.parseObject(str);
                int intValue = parseObject.getIntValue("dataType");
                if (intValue == 2) {
                    QGRoleInfo qGRoleInfo = new QGRoleInfo();
                    qGRoleInfo.setRoleId(parseObject.getString("roleID"));
                    qGRoleInfo.setRoleName(parseObject.getString("roleName"));
                    qGRoleInfo.setServerName(parseObject.getString("serverName"));
                    qGRoleInfo.setServerId(parseObject.getString("serverID"));
                    // The level is parsed as an int and passed on as its decimal string, for
                    // example 45 becomes "45".
                    qGRoleInfo.setRoleLevel(String.valueOf(parseObject.getIntValue("roleLevel")));
                    sdk.gameManager.updateRoleInfo(Boolean.TRUE, qGRoleInfo);
                } else if (intValue == 11) {
                    sdk.gameManager.completeTutorial(true);
                    sdk.firebaseManager.logCompleteTutorialEvent();
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Setter holder for the shared static shineknitseriously. The constructor argument is ignored.
     */
    public static final class rendalio_2 {
        public rendalio_2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final void rendalio(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            // Writing the static field changes the region check for every instance, including ones
            // already built.
            fishermanpassioninvent.shineknitseriously = str;
        }
    }
}
