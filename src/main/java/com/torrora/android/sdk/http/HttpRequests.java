/*
 * Every request follows one path. post signs the params on the calling thread, a cached thread
 * pool runs postSync, and the resulting JSONObject comes back on the main looper, to onSuccess
 * only when its "result" is true. Connection errors, unparseable bodies and non-200 statuses all
 * become errorReply's shape, so callbacks get a JSONObject rather than an exception, and
 * getErrorMsg reads the message back out.
 */
package com.torrora.android.sdk.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.utils.ConfigChecker;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to the SDK server: form POSTs to the base address in R.string.qg_server_url, signed
 * with the common params; every reply is a JSONObject {"result", "data", "error"}.
 */
public class HttpRequests {
    private static final String TAG = "QGHttpUtils";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Posts in the background and hands the reply to the callback on the main thread. */
    public static void post(String path, Map<String, Object> params, ResponseCallback callback) {
        Context context = QuickGameSDK.Holder.INSTANCE.getContext();
        // Signing runs on the caller's thread, so time and authToken are fixed when post is
        // called, not when the request goes out; a null map is signed as empty.
        Map<String, String> signedParams = sign(context, params == null ? new HashMap<>() : params);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            JSONObject reply;
            try {
                reply = postSync(path, signedParams);
            } catch (IOException | JSONException e) {
                Log.e(TAG, path + " failed: " + e);
                reply = errorReply(-1, "network error");
            }
            JSONObject result = reply;
            mainHandler.post(() -> {
                // optBoolean gives false when "result" is missing or not a boolean, so such
                // replies count as failures.
                if (result.optBoolean("result")) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(result);
                }
            });
        });
    }

    /** The params as strings with productCode, time, authToken and their sign added. */
    public static Map<String, String> sign(Context context, Map<String, Object> params) {
        // The TreeMap keeps keys in ascending order, which fixes the order of both the signed text
        // and the request body.
        TreeMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are neither signed nor sent; other values become text through
            // String.valueOf.
            if (entry.getValue() != null) {
                signed.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        String productCode = QuickGameSDK.Holder.INSTANCE.productCode;
        if (productCode != null) {
            signed.put("productCode", productCode);
        }
        signed.put("time", String.valueOf(System.currentTimeMillis()));
        String sessionToken = DataManager.Holder.INSTANCE.sessionToken;
        if (sessionToken != null) {
            signed.put("authToken", sessionToken);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            // Pairs are joined with & in key order and are not URL-encoded. For example, uid 7
            // with productCode p and time 100 gives "productCode=p&time=100&uid=7", with
            // "authToken=…&" first when a token is set.
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        // sign is put in after the text is built, so it doesn't sign itself but is sent along with
        // the rest.
        signed.put("sign", ConfigChecker.md5(text.toString()));
        return signed;
    }

    /** Posts signed params and waits for the reply; for worker threads only. */
    public static JSONObject postSync(String path, Map<String, String> signedParams) throws IOException, JSONException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : signedParams.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        String base = QuickGameSDK.Holder.INSTANCE.getContext().getString(R.string.qg_server_url);
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod("POST");
        // Timeouts are in milliseconds. Hitting one throws a SocketTimeoutException, an
        // IOException that post turns into the network-error reply.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A non-200 status skips the body and becomes an error reply whose id is the status. For
        // example, 500 gives {"result":false,"error":{"id":500,"message":"http 500"}}.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return errorReply(connection.getResponseCode(), "http " + connection.getResponseCode());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // A body that is not one JSON object throws JSONException, which post turns into the
        // network-error reply.
        return new JSONObject(bytes.toString("UTF-8"));
    }

    /** The reply's error message, or the whole reply when it has none. */
    public static String getErrorMsg(JSONObject result) {
        JSONObject error = result.optJSONObject("error");
        String message = error == null ? "" : error.optString("message");
        return message.isEmpty() ? result.toString() : message;
    }

    private static JSONObject errorReply(int id, String message) {
        try {
            return new JSONObject().put("result", false)
                    .put("error", new JSONObject().put("id", id).put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
