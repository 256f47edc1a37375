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
                AppLog.log(activity.logTag, "gameUrlTs: ${activity.gameUrlTs}")
                if (_activity.gameView != null) {
                    _activity.gameView = null
                }
                // gameView is cleared first, so the code below sees only what this call assigns.
                // Action 0 requires it to be non-null.
                MainActivity.prepareGameView(_activity)
                with(_activity.gameView!!) {
                    if (!this.initialize(_activity.gameUrlTs)) {
                        Toast.makeText(_activity, "Initialize native failed.", Toast.LENGTH_LONG).show()
                        // On a failed initialize, a toast is shown and setLoaded is never called.
                        return
                    }
                }
                MainActivity.hostActivity(_activity).setContentView(_activity.gameView!!.rootFrameLayout)
                _activity.setLoaded(true)
            }
            1 -> {
                AppLog.log(activity.logTag, "gameUrl: ${MainActivity.gameUrl(_activity)}")

                if (_activity.gameView != null) {
                    _activity.gameView = null
                }
                MainActivity.prepareGameView(_activity)
                with(_activity.gameView) {
                    if (this != null) {
                        with(_activity.gameView!!) {
                            if (!this.initialize(MainActivity.gameUrl(_activity))) {
                                Toast.makeText(MainActivity.hostActivity(_activity), "Initialize native failed.", Toast.LENGTH_LONG).show()
                                return
                            }
                        }
                        MainActivity.hostActivity(_activity).setContentView(_activity.gameView!!.rootFrameLayout)
                    } else {
                        val webView = _activity.webView!!
                        webView.loadUrl(MainActivity.gameUrl(_activity))
                        MainActivity.hostActivity(_activity).setContentView(_activity.webView)
                    }
                }
                _activity.setLoaded(true)
            }
            else -> throw NullPointerException()
        }
    }
}
