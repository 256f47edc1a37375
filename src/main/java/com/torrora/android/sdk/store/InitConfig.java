/*
 * Parses the init reply into two nested holders. generateFromJson reads the optional version and
 * config objects. A missing object leaves its holder at defaults: name and url stay null and the
 * flags stay false.
 */
package com.torrora.android.sdk.store;

import org.json.JSONObject;

/**
 * The init config the SDK server sends: the newest version and the login options.
 */
public class InitConfig {
    public final Version version = new Version();
    public final Config config = new Config();

    public static class Version {
        /** Name of the newest version. */
        public String name;
        /** True when the update can't be put off. */
        public boolean force;
        /** Where the new package is downloaded from. */
        public String url;
    }

    public static class Config {
        /** Registering needs the email code. */
        public boolean needVcode;
        /** Guests are asked to bind an account before they log out. */
        public boolean showGuestBind;
    }

    public static InitConfig generateFromJson(JSONObject data) {
        InitConfig initConfig = new InitConfig();
        JSONObject version = data.optJSONObject("version");
        if (version != null) {
            // Inside a present object, optString gives "" for a missing key. So {"version":{}}
            // gives name "", while {} leaves name null.
            initConfig.version.name = version.optString("name");
            initConfig.version.force = version.optBoolean("force");
            initConfig.version.url = version.optString("url");
        }
        JSONObject config = data.optJSONObject("config");
        if (config != null) {
            // optBoolean is false when the key is absent, and it also accepts the strings "true"
            // and "false".
            initConfig.config.needVcode = config.optBoolean("needVcode");
            initConfig.config.showGuestBind = config.optBoolean("showGuestBind");
        }
        return initConfig;
    }
}
