/*
 * Loads configuration and version text from bundled assets, cached files and HTTP, and Java sees
 * these functions as static methods of ReadUtil. fetchWithRetry wraps fetchUrl, and
 * fetchLoginCheck serves the login check; both throw with the status code as the message on any
 * reply other than 200. The stream and file readers return null on I/O errors, and decrypted
 * content comes from the shared XxTeaHelper. Directory lookups join preloadPath with
 * toLocalPath(gameUrl), so they match where DecodeUtil unpacks bin files when given the same game
 * URL.
 */
@file:JvmName("ReadUtil")

package rendalio.rendalio.rendalio.unbearablestear

import android.app.Activity
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSON

// 每次重试时延长超时时间
fun fetchWithRetry(urlString: String, retryTime: Int): String? {
    var out: String? = null
    var time = 5
    for (i in 1..retryTime) {
        // The timeout grows by the attempt number each round: 5 s, then 10 s, 30 s and 120 s. From
        // the tenth attempt the millisecond value no longer fits in an Int, so retryTime should
        // stay below 10.
        time *= i
        try {
            // The connect and read timeouts each get this value, so one attempt can run past it.
            out = fetchUrl(urlString, time * 1000)
            break
        } catch (e: Exception) {
            AppLog.log("ReadUtil", "$urlString:${e.message}")
            // The fetch throws with the HTTP status as its message. A 404 ends the retries at once
            // and is returned as the text "404"; other failures try again.
            if (e.message == "404") {
                return "404"
            }
            e.printStackTrace()
        }
    }
    // Null when every attempt failed or retryTime is below 1.
    return out
}

// 将地址的目录部分转换为本地缓存路径
fun toLocalPath(urlString: String): String {
    val lastSlash = urlString.lastIndexOf('/')
    val dirUrl = urlString.substring(0, lastSlash + 1)
    return Regex("://").replaceFirst(dirUrl, "/").replace(":", "#0A")
}

/**
 * Returns an empty JSONObject on any failure, so a missing file, a missing OBB marker and a parse
 * error all look the same to the caller.
 */
fun readVersionConfig(activity: Activity, fileName: String): JSONObject {
    var json = JSONObject()
    try {
        var strResult: String? = null
        var result: ByteArray? = null
        if (fileName == "vc_obb") {
            // Created lazily under a class lock. The obb file is read only when this check passes;
            // otherwise an empty object is returned.
            if (ObbUtil.instance == null) {
                synchronized(ObbUtil::class.java) {
                    if (ObbUtil.instance == null) {
                        ObbUtil.instance = ObbUtil()
                    }
                }
            }
            if (ObbUtil.instance?.isObbUnpacked()!!) {
                // Both branches read the same asset path game/<fileName>. The vc_obb name only
                // adds the unpack-marker check in front of the read.
                result = readStreamBytes(activity.assets.open("game/$fileName"))
            } else {
                AppLog.error("ReadUtil", "没有Obb文件")
            }
        } else {
            result = readStreamBytes(activity.assets.open("game/$fileName"))
        }

        if (result != null) {
            if (XxTeaHelper.INSTANCE == null) {
                XxTeaHelper.INSTANCE = XxTeaHelper()
            }
            strResult = XxTeaHelper.INSTANCE?.roundTrip(result)
            // A parse failure is caught below and also yields an empty object.
            json = JSON.parseObject(strResult)
        } else {
            AppLog.error("ReadUtil", "读取本地版本配置文件错误")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return json
}

@Throws(java.lang.Exception::class)
fun fetchUrl(url: String, timeout: Int): String? {
    // The cast accepts only http and https URLs. Any other scheme throws ClassCastException, which
    // fetchWithRetry logs and retries like any other failure.
    val urlConnection = URL(url).openConnection() as HttpURLConnection
    urlConnection.connectTimeout = timeout
    urlConnection.readTimeout = timeout
    // Asks the server to close the connection after this response.
    urlConnection.setRequestProperty("Connection", "close")
    urlConnection.connect()
    if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
        val content: InputStream = urlConnection.inputStream
        val response = readStreamText(content)
        urlConnection.disconnect()
        return response
    }
    AppLog.error("ReadUtil", "url=$url,response code:${urlConnection.responseCode}")
    val code = urlConnection.responseCode
    urlConnection.disconnect()
    // The message carries only the numeric code, which the retry loop compares with "404".
    throw Exception(code.toString())
}

fun buildJsonB64Map(preloadPath: String, gameUrl: String): JSONObject {
    val retJson = JSONObject()
    try {
        val path = "$preloadPath${toLocalPath(gameUrl)}"
        val dirs = arrayOf("/resource/json", "/resource/language")
        // The flags pair with dirs: files under json are decoded first, and files under language
        // are read as plain UTF-8.
        val encrypted = booleanArrayOf(true, false)

        for (j in 0..1) {
            val dir = "$path${dirs[j]}"
            val dirFile = File(dir)
            // A missing directory is skipped, so when language files are absent the result holds
            // only json keys.
            if (!dirFile.isDirectory) {
                continue
            }
            // listFiles returns null on an I/O error. The !! then throws, and the outer catch
            // returns the keys collected so far.
            for (file in dirFile.listFiles()!!) {
                val name = file.name
                // Only names ending in .json are used, and subdirectories are not descended. A
                // name such as "a.b.json" becomes the key "a_b_json".
                if (name.endsWith(".json")) {
                    var res: String? = null
                    if (encrypted[j]) {
                        if (XxTeaHelper.INSTANCE == null) {
                            XxTeaHelper.INSTANCE = XxTeaHelper()
                        }
                        res = XxTeaHelper.INSTANCE?.decryptFileToBase64(file)
                    } else {
                        try {
                            res = readStreamText(FileInputStream(file))
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // Keys like "config.json" become "config_json". A file that cannot be read
                    // throws here, and the outer catch keeps only the keys stored before it.
                    retJson[file.name.replace(".", "_")] = res!!
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return retJson
}

fun readGameVersion(activity: Activity, preloadPath: String, gameUrl: String): String {
    var baseVersion: String? = null
    val path = "$preloadPath${toLocalPath(gameUrl)}"

    try {
        // readFileText returns null for a missing file, so !! throws here and the catch falls back
        // to "0".
        baseVersion = readFileText("$path/base.version")!!
    } catch (e: Exception) {
        AppLog.log("ReadUtil", "no res base version file!")
        baseVersion = "0"
    }

    // Falls back to the bundled asset both when the cached file is missing and when it holds "0".
    // If the asset is unreadable too, the value stays "0".
    if (baseVersion == "0") {
        try {
            baseVersion = readStreamText(activity.assets.open("game/base.version"))!!
        } catch (e: Exception) {
            AppLog.log("ReadUtil", "no base version file!")
        }
    }

    var resourceVersion: String? = null

    try {
        resourceVersion = readFileText("$path/resource.version")!!
    } catch (e: Exception) {
        AppLog.log("ReadUtil", "no res version file!")
        resourceVersion = "0"
    }

    // Uses the same two-step lookup as the base version, with resource.version.
    if (resourceVersion == "0") {
        try {
            resourceVersion = readStreamText(activity.assets.open("game/resource.version"))!!
        } catch (e: Exception) {
            AppLog.log("ReadUtil", "no res version file!")
        }
    }
    // For example "3" and "12" give "3.12". With nothing found the result is "0.0".
    return String.format("%s.%s", baseVersion, resourceVersion)
}

/**
 * Removes every space in path, including inside query values, before building the URL. Like
 * fetchUrl, a reply other than 200 throws with the status code as the message.
 */
@Throws(Exception::class)
fun fetchLoginCheck(path: String, timeout: Int): String {
    //得到访问地址的URL
    val url = URL(path.replace(" ", ""))
    //得到网络访问对象java.net.HttpURLConnection
    val conn = url.openConnection() as HttpURLConnection
    //设置请求方式为GET
    conn.requestMethod = "GET"
    //超时响应时间
    conn.connectTimeout = timeout
    conn.readTimeout = timeout
    conn.setRequestProperty("Connection", "close")
    conn.connect()
    AppLog.log("ReadUtil", "Sdk登录验证返回码：" + conn.responseCode)
    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
        val content = conn.inputStream
        val response = readStreamText(content)!!
        conn.disconnect()
        return response
    }
    AppLog.log("ReadUtil", "url=$path,response code:${conn.responseCode}")
    val code = conn.responseCode
    conn.disconnect()
    throw Exception(code.toString())
}

/**
 * readBytes reads to the end of the stream. The finally closes the stream on both paths, and an
 * I/O error returns null instead of throwing.
 */
fun readStreamBytes(inputStream: InputStream): ByteArray? {
    try {
        return inputStream.readBytes()
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    } finally {
        inputStream.close()
    }
}

fun readStreamText(input: InputStream): String? {
    val sb = StringBuffer()

    try {
        // Bytes are decoded as UTF-8 whatever the platform default is.
        val br = BufferedReader(InputStreamReader(input, StandardCharsets.UTF_8))

        var line: String? = ""
        // readLine drops line breaks, so the lines are joined without separators. A version file
        // ending in a newline still compares equal to "0".
        while (br.readLine().also { line = it } != null) {
            sb.append(line)
        }

        input.close()
        br.close()
        return sb.toString()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return null
}

fun readFileText(path: String): String? {
    var result: String? = null
    try {
        // A missing file returns null without an exception. Callers that apply !! turn that null
        // into their fallback value.
        if (!File(path).exists()) {
            return result
        }

        result = readStreamText(FileInputStream(path))
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return result
}
