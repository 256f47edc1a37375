/*
 * Builds a JavaScript call from params and evaluates it in the game WebView.
 */
package rendalio.rendalio.rendalio;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualevel.game.MainActivity;

import rendalio.rendalio.rendalio.unbearablestear.AppLog;

/**
 * startGame in the web game: hands the game its parameters by calling the page's startGame with
 * them as a JSON string, as the engine's callExternalInterface does. Posted through runOnUiThread.
 */
public final class WebStartGameTask implements Runnable {
    public final MainActivity activity;
    public final JSONObject params;

    public WebStartGameTask(MainActivity activity, JSONObject params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void run() {
        // params becomes JSON text, and that text is encoded again as a JSON string literal, so
        // the page receives a string. For example, {"a":1} becomes startGame("{\"a\":1}").
        String script = "startGame(" + JSON.toJSONString(params.toString()) + ")";
        AppLog.log(activity.getTAG(), "web startGame: " + script);
        // The null callback discards the script's return value.
        activity.getGameWebView().evaluateJavascript(script, null);
    }
}
