/*
 * Runnable that picks a game view for the activity, based on the action value, and marks it
 * loaded. Action 0 Base64-decodes gameUrlTs, writes the result back to the activity and starts the
 * native view with it. Action 1 uses gameUrl as it stands, and falls back to the activity's web
 * view when initGameView leaves egretView null. Both actions drop any old egretView before calling
 * initGameView. Both also call setContentView and show toasts, so the task has to run on the UI
 * thread.
 */
package com.qualevel.game

import android.util.Base64
import android.widget.Toast

import java.nio.charset.StandardCharsets

import rendalio.rendalio.rendalio.unbearablestear.AppLog

class GameLoadTask(@JvmField val action: Int, @JvmField val activity: MainActivity): Runnable {
    override fun run() {
        when(action) {
            0 -> {
                val ts = activity.gameUrlTs.toByteArray(charset = Charsets.UTF_8)
                val tsBytes = Base64.decode(ts, Base64.DEFAULT)
                // The decoded text replaces the stored value, so running action 0 a second time
                // would decode a string that is already decoded.
                activity.gameUrlTs = String(tsBytes, StandardCharsets.UTF_8)
                AppLog.log(activity.TAG, "gameUrlTs: ${activity.gameUrlTs}")
                if (activity.egretView != null) {
                    activity.egretView = null
                }
                // egretView is cleared first, so the code below sees only what this call assigns.
                // Action 0 requires it to be non-null.
                activity.initGameView()
                with(activity.egretView!!) {
                    if (!this.initialize(activity.gameUrlTs)) {
                        Toast.makeText(activity, "Initialize native failed.", Toast.LENGTH_LONG).show()
                        // On a failed initialize, a toast is shown and loaded is never set.
                        return
                    }
                }
                activity.activity.setContentView(activity.egretView!!.rootFrameLayout)
                activity.loaded = true
            }
            1 -> {
                AppLog.log(activity.TAG, "gameUrl: ${activity.gameUrl}")

                if (activity.egretView != null) {
                    activity.egretView = null
                }
                activity.initGameView()
                // Unlike action 0, a null egretView is allowed here and selects the web view path,
                // which then requires gameWebView to be non-null.
                with(activity.egretView) {
                    if (this != null) {
                        with(activity.egretView!!) {
                            if (!this.initialize(activity.gameUrl)) {
                                Toast.makeText(activity.activity, "Initialize native failed.", Toast.LENGTH_LONG).show()
                                return
                            }
                        }
                        activity.activity.setContentView(activity.egretView!!.rootFrameLayout)
                    } else {
                        activity.gameWebView!!.loadUrl(activity.gameUrl)
                        activity.activity.setContentView(activity.gameWebView)
                    }
                }
                // Set after both the native and the web view paths, but not after a failed
                // initialize.
                activity.loaded = true
            }
            else -> throw NullPointerException()
        }
    }
}
