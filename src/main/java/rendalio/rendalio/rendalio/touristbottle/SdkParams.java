/*
 * Holds one shared set of server and game settings and derives addresses from them. getInstance
 * creates the object lazily with double-checked locking on the class, and DecodeUtil creates it
 * the same way by assigning instance directly. serverMode steers every resolver: mode 2 returns
 * the second-set values or a fixed text. Any other mode builds the address from serverHost plus a
 * port. useWebView compares webViewMaxSdk with the device API level and picks the web variant of
 * the game URL.
 */
package rendalio.rendalio.rendalio.touristbottle;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import java.util.Locale;
import java.util.Objects;

/**
 * Parameter holder. Most int fields use -1 for unset (serverMode starts at 0), the four game URL
 * strings start as "" and the other fields as null.
 */
public final class SdkParams {
    /**
     * getInstance and DecodeUtil both create this under the SdkParams.class lock, so whichever
     * runs first sets the object the other one then reuses.
     */
    public static SdkParams instance;
    public String versionUrl;
    public String clarencesresume;
    public String loginCheckUrl2;
    public com.alibaba.fastjson.JSONObject productKeys;
    public String loginKey;
    public boolean hasLogin;
    public String serverHost;
    public String genrebreed;
    public String productPrefix;
    public String idealpictureimpossible;
    public String includerot;
    public String thirdChannel;
    /**
     * Starts at 0. Only the value 2 changes what the resolvers return; every other value, 0 and 1
     * included, takes the host-and-port path.
     */
    public int serverMode;
    public String defaultLanguage;
    public com.alibaba.fastjson.JSONObject clientParams;
    public String touristbottle;
    public String unbearablestear;
    public com.alibaba.fastjson.JSONObject extraParams;
    public boolean jsonDecodeMap;
    /**
     * Compared with Build.VERSION.SDK_INT in useWebView. Any value of 0 or below turns the web
     * variants off on every device.
     */
    public int webViewMaxSdk = -1;
    public int nativeRender = -1;
    /**
     * The four game strings start empty, so resolveGameUrl returns "" until the string it picks
     * has been assigned.
     */
    public String gameUrl = "";
    public String webGameUrl = "";
    public String gameUrl2 = "";
    public String webGameUrl2 = "";
    public int shineknitseriously = -1;
    /**
     * Both ports treat -1 and 0 alike, because the resolvers append a port only when it is above
     * 0.
     */
    public int loginServerPort = -1;
    public int loginCheckPort = -1;

    /**
     * Creates the single shared instance on first call; later calls return the same object.
     */
    public static final SdkParams getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an object.
            synchronized (SdkParams.class) {
                if (instance == null) {
                    instance = new SdkParams();
                }
            }
        }
        return instance;
    }

    /**
     * A mode of 2 selects the second pair of strings. useWebView() then picks the alternate
     * string within the chosen pair.
     */
    public final String resolveGameUrl() {
        // For example, serverMode 1 with webViewMaxSdk 28 on API 26 returns webGameUrl. With
        // serverMode 2 on the same device it returns webGameUrl2, and on API 30 it returns
        // gameUrl2.
        return serverMode == 2 ? useWebView() ? webGameUrl2 : gameUrl2
                : useWebView() ? webGameUrl : gameUrl;
    }

    /**
     * In mode 2 this returns loginCheckUrl2 unchanged. Otherwise a positive loginCheckPort is
     * appended to serverHost, for example ("abc", 8080) gives "abc:8080"; 0 or -1 leaves the bare
     * string.
     */
    public final String resolveLoginCheckUrl() {
        if (serverMode == 2) {
            return loginCheckUrl2;
        }
        String result;
        if (loginCheckPort > 0) {
            // Locale.ENGLISH keeps the %d port in ASCII digits whatever the device locale is.
            result = String.format(Locale.ENGLISH, "%s:%d", serverHost, loginCheckPort);
            Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(locale, format, *args)");
        } else {
            result = serverHost;
        }
        return result;
    }

    // True when a positive level is configured and it is not below the device API level
    public final boolean useWebView() {
        // With the default -1 this is always false. A limit of 28 gives true on API 26 and false
        // on API 30.
        return webViewMaxSdk > 0 && webViewMaxSdk >= Build.VERSION.SDK_INT;
    }

    /**
     * Mode 2 returns the four-character string "null", not a null reference. Otherwise it formats
     * like resolveLoginCheckUrl() but uses loginServerPort.
     */
    public final String resolveLoginServer() {
        if (serverMode == 2) {
            return "null";
        }
        String result;
        if (loginServerPort > 0) {
            result = String.format(Locale.ENGLISH, "%s:%d", serverHost, loginServerPort);
            Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(locale, format, *args)");
        } else {
            result = serverHost;
        }
        return result;
    }
}
