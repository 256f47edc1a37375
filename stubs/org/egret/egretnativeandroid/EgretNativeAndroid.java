package org.egret.egretnativeandroid;

// Stand-in for the Egret Native runtime's Android view (a native engine shipped as a jar and .so
// files, not to be had here). It runs no game: initialize shows the game address in its root
// layout, the interfaces the shell registers are kept in externalInterfaces so a run can call one
// as the game would, and every call into the game is kept in calls.

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EgretNativeAndroid {
    private static final String TAG = "EgretNativeAndroid";

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public String preloadPath;
    }

    public final Config config = new Config();
    // Interface name -> what the shell registered for it
    public final Map<String, INativePlayer.INativeInterface> externalInterfaces = new ConcurrentHashMap<>();
    // Calls into the game, each {name, value}
    public final List<String[]> calls = new CopyOnWriteArrayList<>();
    public String gameUrl;
    private final Context context;
    private final FrameLayout rootFrameLayout;

    public EgretNativeAndroid(Context context) {
        this.context = context;
        this.rootFrameLayout = new FrameLayout(context);
    }

    // The engine draws with OpenGL ES 2.0: asks the device for it
    public boolean checkGlEsVersion() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public boolean initialize(String url) {
        if (url == null || url.isEmpty()) {
            Log.e(TAG, "no game url");
            return false;
        }
        gameUrl = url;
        TextView gameText = new TextView(context);
        gameText.setText("Game: " + url);
        rootFrameLayout.addView(gameText, 0);
        Log.d(TAG, "initialize " + url + " preloadPath=" + config.preloadPath);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        externalInterfaces.put(name, nativeInterface);
    }

    public void callExternalInterface(String name, String value) {
        Log.d(TAG, "callExternalInterface " + name + ": " + value);
        calls.add(new String[]{name, value});
    }
}
