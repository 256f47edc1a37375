package com.qualevel.game

import android.util.Base64
import android.widget.Toast

import java.nio.charset.StandardCharsets

import rendalio.rendalio.rendalio.unbearablestear.AppLog

/**
 * Action 0 loads the Base64-encoded gameUrlTs, action 1 loads gameUrl. Any other action throws.
 */
class GameLoadTask(@JvmField val action: Int, @JvmField val _activity: MainActivity): Runnable {
    override fun run() {
        val activity = _activity
        when(action) {
            0 -> {
                // The decoded text replaces gameUrlTs, so running action 0 twice decodes an
                // already-decoded value.
                val ts = _activity.gameUrlTs.toByteArray(charset = Charsets.UTF_8)
                val tsBytes = Base64.decode(ts, Base64.DEFAULT)
                _activity.gameUrlTs = String(tsBytes, StandardCharsets.UTF_8)
                AppLog.log(activity.TAG, "gameUrlTs: ${activity.gameUrlTs}")
                if (_activity.egretView != null) {
                    _activity.egretView = null
                }
                // egretView is cleared first, so the code below sees only what this call assigns.
                // Action 0 requires it to be non-null.
                _activity.initGameView()
                with(_activity.egretView!!) {
                    if (!this.initialize(_activity.gameUrlTs)) {
                        Toast.makeText(_activity, "Initialize native failed.", Toast.LENGTH_LONG).show()
                        // On a failed initialize, a toast is shown and loaded is never set.
                        return
                    }
                }
                _activity.activity.setContentView(_activity.egretView!!.rootFrameLayout)
                _activity.loaded = true
            }
            1 -> {
                AppLog.log(activity.TAG, "gameUrl: ${_activity.gameUrl}")

                if (_activity.egretView != null) {
                    _activity.egretView = null
                }
                _activity.initGameView()
                with(_activity.egretView) {
                    if (this != null) {
                        with(_activity.egretView!!) {
                            if (!this.initialize(_activity.gameUrl)) {
                                Toast.makeText(_activity.activity, "Initialize native failed.", Toast.LENGTH_LONG).show()
                                return
                            }
                        }
                        _activity.activity.setContentView(_activity.egretView!!.rootFrameLayout)
                    } else {
                        val webView = _activity.gameWebView!!
                        webView.loadUrl(_activity.gameUrl)
                        _activity.activity.setContentView(_activity.gameWebView)
                    }
                }
                _activity.loaded = true
            }
            else -> throw NullPointerException()
        }
    }
}
