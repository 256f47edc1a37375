/*
 * Thin wrapper over android.util.Log. d logs under the caller's tag, and LogException logs with
 * the stack trace under the fixed tag "QGSdk".
 */
package com.torrora.android.sdk.utils.log;

import android.util.Log;

/**
 * The SDK's logger.
 */
public class QGLog {
    private static final String TAG = "QGSdk";

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void LogException(Exception e) {
        Log.e(TAG, "exception", e);
    }
}
