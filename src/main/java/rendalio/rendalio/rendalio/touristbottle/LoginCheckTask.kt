/*
 * Sends a login check built from the given params and reacts to the reply. It builds a query from
 * the params and from device and app details, then fetches it with up to three timed attempts. It
 * stores the raw reply in factory.loginCheckResponse. It then either shows an error message or,
 * when the code is 0, schedules launchGame on a MainActivity. Messages reach the UI through
 * runOnUiThread or SdkFactory.showMessage.
 */
package rendalio.rendalio.rendalio.touristbottle

import android.os.Build

import com.saiof.scsd.R
import com.qualevel.game.MainActivity

import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

import rendalio.rendalio.rendalio.unbearablestear.AppLog
import rendalio.rendalio.rendalio.unbearablestear.fetchLoginCheck

class LoginCheckTask(
    @JvmField val factory: SdkFactory,
    @JvmField val params: HashMap<String, String>
) :
    Runnable {

    override fun run() {
        val builder = StringBuilder()
        params.forEach {
            // Each pair ends with &, so the last pair joins directly onto the fixed os=Android
            // part of the URL.
            builder.append(it.key, "=", it.value, "&")
        }
        // Device and app details sent along with the login parameters
        val otherParams = HashMap<String, String?>()
        // All values are read before any is stored, so a failure while reading leaves otherParams
        // empty; a failure inside URLEncoder keeps the entries already put.
        try {
            val osVersion = Build.VERSION.SDK_INT.toString()
            val packageName = factory.activity!!.application.packageName
            val context = factory.activity!!.applicationContext
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
            val sourceVersion = factory.sourceVersion
            val brand = Build.BRAND
            val model = Build.MODEL
            otherParams["osVersion"] = osVersion
            otherParams["packageName"] = packageName
            otherParams["appVersion"] = appVersion
            otherParams["sourceVersion"] = sourceVersion
            otherParams["brand"] = URLEncoder.encode(brand, "UTF-8")
            otherParams["model"] = URLEncoder.encode(model, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        otherParams.forEach {
            // A null value is appended as the text null.
            builder.append(it.key, "=", it.value, "&")
        }
        // Example: params a=1 and b=2 with no device details give
        // <base>/loginchecknative?a=1&b=2&os=Android&sdk=<sdkVersion>, with the pairs in map
        // iteration order.
        val request = String.format(
            "%s/loginchecknative?%sos=Android&sdk=%s", factory.sdkParams!!.resolveLoginCheckUrl(),
            builder.toString(),
            SdkFactory.sdkVersion
        );
        AppLog.log(factory.tag, "sdk登录验证url:$request");

        // Up to three attempts with a growing timeout; a 404 ends the attempts
        var delay = 5
        var attempt = 0
        var response: String?
        while (true) {
            // Reset on each pass, so leaving after three failed attempts, or on a 404, always
            // leaves response null.
            response = null
            if (attempt >= 3) {
                break
            }
            attempt++
            delay *= attempt
            // Because delay is multiplied cumulatively, the three timeouts are 5000, 10000 and
            // 30000 ms.
            val timeout = delay * 1000
            try {
                response = fetchLoginCheck(request, timeout)
            } catch (e: Exception) {
                AppLog.log("ReadUtil", "$request:${e.message}")
                // A 404 is not retried: it skips the continue and breaks with response still null.
                if (e.message != "404") {
                    e.printStackTrace()
                    continue
                }
            }
            break
        }

        // Stored even when null, so a failed check also overwrites any earlier response.
        factory.loginCheckResponse = response
        AppLog.log(factory.tag, StringBuilder("sdk登录验证返回：").append(factory.loginCheckResponse).toString())
        if (response == null || response.isEmpty()) {
            val message = factory.activity!!.getString(R.string.check_network)
            factory.activity!!.runOnUiThread(ShowMessageTask(factory, message))
        } else {
            try {
                val jsonObject = JSONObject(response)
                // A missing code field throws and takes the check_network path; a nonzero code
                // with neither msg nor message returns without showing anything.
                if (jsonObject.getInt("code") != 0) {
                    if (jsonObject.has("msg")) {
                        SdkFactory.showMessage(factory, jsonObject.getString("msg"))
                    } else if (jsonObject.has("message")) {
                        SdkFactory.showMessage(factory, jsonObject.getString("message"))
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val message = factory.activity!!.getString(R.string.check_network)
                factory.activity!!.runOnUiThread(ShowMessageTask(factory, message))
                return
            }

            // Only code 0 gets here. launchGame runs 100 ms later on a new Timer thread, which
            // ends after it, and only for MainActivity.
            if (factory.activity is MainActivity) {
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        (factory.activity as MainActivity).launchGame()
                    }
                }, 100)
            }
        }
    }
}
