/*
 * Overrides only onPageFinished. After the default handling it logs the finished URL under the
 * activity's tag.
 */
package rendalio.rendalio.rendalio;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualevel.game.MainActivity;

import rendalio.rendalio.rendalio.unbearablestear.AppLog;

/**
 * WebView client of the web game. Being set, it keeps every page the game opens in the game's
 * WebView instead of a browser, and it logs each page that finishes loading.
 */
public final class GameWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public GameWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Super runs first so the default page-finished handling is kept.
        super.onPageFinished(view, url);
        AppLog.log(activity.getTAG(), "page loaded: " + url);
    }
}
