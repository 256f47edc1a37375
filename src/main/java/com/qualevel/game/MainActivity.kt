/*
 * Hosts the game in either an Egret native view or a WebView and connects the game's script calls
 * to the platform SDK. onCreate builds the SdkFactory and reads the version configs. It then
 * either launches the game view at once or shows a login splash, starts the SDK and shows its
 * floating view. launchGame uses serverMode to decide whether a loading overlay is stacked over
 * the game view. Script calls come in through the Egret external interfaces or the JsBridge object
 * and all reach handleGameEvent, which sends a JSON parameter bundle for startGame, runs payments,
 * opens URLs and restarts through LaunchActivity. Lifecycle callbacks go to the QuickGameManager
 * singleton whenever sdk has an activityHolder, and checkNativeVer compares local and remote
 * version numbers on a worker thread.
 */
package com.qualevel.game

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.torrora.android.sdk.QuickGameManager
import com.torrora.android.sdk.bean.QGOrderInfo
import com.torrora.android.sdk.bean.QGRoleInfo
import com.saiof.scsd.R

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.system.exitProcess

import org.egret.egretnativeandroid.EgretNativeAndroid

import rendalio.rendalio.rendalio.GameWebViewClient
import rendalio.rendalio.rendalio.WebStartGameTask
import rendalio.rendalio.rendalio.touristbottle.disputepenetrate.QuickGameWrapper
import rendalio.rendalio.rendalio.touristbottle.SdkFactory
import rendalio.rendalio.rendalio.touristbottle.SdkParams
import rendalio.rendalio.rendalio.unbearablestear.fetchWithRetry
import rendalio.rendalio.rendalio.unbearablestear.buildJsonB64Map
import rendalio.rendalio.rendalio.unbearablestear.readVersionConfig
import rendalio.rendalio.rendalio.unbearablestear.readGameVersion
import rendalio.rendalio.rendalio.unbearablestear.readStreamText
import rendalio.rendalio.rendalio.unbearablestear.readFileText
import rendalio.rendalio.rendalio.unbearablestear.LaunchStep

class MainActivity : AppCompatActivity() {
    val TAG = "MainActivity"
    var gameUrlTs = "aHR0cDovL3Rvb2wuZWdyZXQtbGFicy5vcmcvV2VpZHVhbi9nYW1lL2luZGV4Lmh0bWw="

    /**
     * Set to this at the start of onCreate and used as the Context for every view, dialog and SDK
     * call; because it is lateinit, reading it before onCreate throws.
     */
    lateinit var activity: MainActivity
    /**
     * Stays null until onCreate builds the SdkFactory, and attachBaseContext depends on that. Most
     * code below dereferences it with !!, so those paths need onCreate to have run first.
     */
    var sdk: SdkFactory? = null
    /**
     * Comes from the launching intent's preloadPath extra. When that extra is absent, toString()
     * on the null value gives the text null, which then starts every local game path built below.
     */
    lateinit var preloadPath: String
    lateinit var gameUrl: String
    /**
     * The same object as SdkParams.instance, kept after sdkParamsInstance() has created it.
     */
    lateinit var sdkParams: SdkParams
    /**
     * True when the parameters do not ask for a WebView. It decides which of egretView and
     * gameWebView initGameView builds, and which branch handleGameEvent takes for startGame.
     */
    var useEgret = false
    var loaded = false

    /**
     * Filled only when game/infoinfo.bin contains a pipe character; otherwise it stays null, and
     * startTsGame sends a null versionConfig.
     */
    var tcVersionConfig: com.alibaba.fastjson.JSONObject? = null

    /**
     * Parsed from vvcc.bin in onCreate and sent as versionConfig in both startGame payloads when
     * present.
     */
    var versionConfig: com.alibaba.fastjson.JSONObject? = null
    /**
     * Read from vc_obb only when ObbUtil reports the OBB as unpacked; the Egret startGame payload
     * always carries it under versionConfigObb.
     */
    var versionConfigObb: com.alibaba.fastjson.JSONObject? = null

    /**
     * Android calls this before onCreate, while sdk is still null, so the base context does get
     * attached. A later call made after onCreate has set sdk skips the parent implementation.
     */
    override fun attachBaseContext(newBase: Context?) {
        // sdk 创建后不再调用父类实现
        if (sdk == null) {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * initGameView creates exactly one of these two, chosen by useEgret. The overlay branch of
     * showStartScreen adds its views to whichever one is non-null, checking egretView first.
     */
    var egretView: EgretNativeAndroid? = null
    var gameWebView: WebView? = null

    /**
     * Views of the start screen. Both branches of showStartScreen reassign splashView, and
     * loginButton exists only after the non-overlay branch has run.
     */
    var splashView: ImageView? = null
    var bgMaskView: ImageView? = null
    var progressBar: ProgressBar? = null
    var baseLayout: FrameLayout? = null
    var loginButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = this

        // The screen stays on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The SdkFactory must exist before anything below uses sdk. It receives the saved state
        // and the shared SdkParams singleton, which is the same object assigned to sdkParams a few
        // lines later.
        sdk = SdkFactory(activity, savedInstanceState, sdkParamsInstance())

        preloadPath = activity.intent.getStringExtra("preloadPath").toString()
        sdkParams = sdkParamsInstance()
        // gameUrl is resolved once here; startGameView, readJsonGzBase64 and readGameVersion all
        // build their paths from this value.
        gameUrl = sdkParams.resolveGameUrl()
        useEgret = !sdkParams.useWebView()

        versionConfig = readVersionConfig(activity, "vvcc.bin")

        // 读取tc信息
        val inputStream = activity.assets.open("game/infoinfo.bin")
        // The only condition for loading the second version config is a pipe character anywhere in
        // the text of infoinfo.bin.
        val tcInfoStr = readStreamText(inputStream)
        if (tcInfoStr != null && tcInfoStr.contains("|"))
            tcVersionConfig = readVersionConfig(activity, "vvcc_tc.bin")

        // 读取obb版本配置
        if (rendalio.rendalio.rendalio.unbearablestear.ObbUtil.instance == null) {
            synchronized(rendalio.rendalio.rendalio.unbearablestear.ObbUtil::class.java) {
                if (rendalio.rendalio.rendalio.unbearablestear.ObbUtil.instance == null) {
                    rendalio.rendalio.rendalio.unbearablestear.ObbUtil.instance =
                        rendalio.rendalio.rendalio.unbearablestear.ObbUtil()
                }
            }
        }
        if (rendalio.rendalio.rendalio.unbearablestear.ObbUtil.instance!!.isObbUnpacked())
            versionConfigObb = readVersionConfig(activity, "vc_obb")

        // An empty SdkFactory.region skips all login handling and goes straight to launchGame.
        if (SdkFactory.region.length == 0) {
            launchGame()
            return
        }else{
            if(sdkParams.resolveLoginCheckUrl() != null){
                // In serverModes 3 and 4, a session that has not logged in is launched directly.
                // The mode 3 case of launchGame is empty, so in that mode nothing more is shown
                // from here.
                if((sdkParams.serverMode == 3 && !sdkParams.hasLogin) || (sdkParams.serverMode == 4 && !sdkParams.hasLogin)){
                    launchGame()
                    return
                }
                // 展示页面
                showStartScreen(loadingOverlay = false)
                // The login splash becomes the content view before the step report. This path
                // returns without calling launchGame, so the game view is not built here.
                reportStep(LaunchStep.SDK_START_LOGIN.type)
                // 初始化悬浮球
                sdk!!.wrapper?.also {
                    // The wrapper is cast unchecked to QuickGameWrapper, so a wrapper of any other
                    // type throws ClassCastException here.
                    val platform = it as QuickGameWrapper
                    // productCode defaults to the product_code string resource and is replaced
                    // when extraParams has a productCode key; for example, extraParams with
                    // productCode abc makes init receive abc.
                    var productCode  =  platform.activity.getString(R.string.product_code)
                    if(platform.extraParams != null && platform.extraParams!!.containsKey("productCode")){
                        productCode =  platform.extraParams!!.getString("productCode")
                    }
                    Log.d("productCode",productCode)
                    // init runs before showFloatView, and both calls receive the wrapper's
                    // activity rather than this.
                    platform.gameManager.init(
                        platform.activity,
                        productCode,
                        rendalio.rendalio.rendalio.touristbottle.disputepenetrate.SdkListener(platform)
                    );
                    platform.gameManager.showFloatView(
                        platform.activity
                    )
                }
                // onCreate is forwarded only on this login path; the other lifecycle overrides
                // forward whenever activityHolder is set.
                sdk!!.activityHolder?.also {
                    QuickGameManager.getInstance().onCreate(it.activity)
                }
                return
            }else{
                // 其他模式
                launchGame()
            }
        }
    }

    /**
     * 取得 sdk 参数单例，未创建时先创建
     */
    private fun sdkParamsInstance(): SdkParams {
        if (SdkParams.instance == null) {
            synchronized(SdkParams::class.java) {
                if (SdkParams.instance == null) {
                    SdkParams.instance = SdkParams()
                }
            }
        }
        return SdkParams.instance!!
    }

    /**
     * Chooses by serverMode. Mode 3 shows nothing. Mode 4 builds the game view without an overlay.
     * Every other mode reports SERVER_MODE_1 for mode 1 or SERVER_MODE_2 otherwise, then builds
     * the view and lays the loading overlay over it. The UI work is posted with runOnUiThread, so
     * callers on other threads may use this.
     */
    fun launchGame() {
        when (sdkParams.serverMode) {
            3 -> {

            }
            4 -> {
                runOnUiThread {
                    startGameView()
                }
            }
            else -> {
                reportStep(if(sdkParams.serverMode == 1) LaunchStep.SERVER_MODE_1.type else LaunchStep.SERVER_MODE_2.type)

                runOnUiThread {
                    startGameView()
                    // Must come after startGameView, because the overlay is added into egretView's
                    // root layout or into gameWebView, which initGameView has just created.
                    showStartScreen(loadingOverlay = true)
                }
            }
        }
    }

    /**
     * 创建游戏视图并加载游戏地址
     */
    private fun startGameView() {
        // initGameView runs first so that egretView or gameWebView is non-null for the !!
        // dereferences below.
        initGameView()
        if (useEgret) {
            // When initialize returns false, the content view stays as it was, so whatever was
            // shown before remains on screen.
            if (egretView!!.initialize(gameUrl)) {
                setContentView(egretView!!.rootFrameLayout)
            }
        } else {
            // The WebView starts loading before it is attached; setContentView replaces any splash
            // or base layout set earlier.
            gameWebView!!.loadUrl(gameUrl)
            setContentView(gameWebView)
        }
    }

    fun initGameView() {
        if (useEgret) {
            egretView = EgretNativeAndroid(activity)
            // If the GL ES check fails, only a toast is shown and no config or interfaces are set,
            // yet startGameView still calls initialize on this view.
            if (!egretView!!.checkGlEsVersion()) {
                Toast.makeText(activity, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show()
            } else {
                egretView!!.config.showFPS = false
                egretView!!.config.fpsLogTime = -1
                // Native rendering stays enabled only for a positive nativeRender: 0 or -1 sets
                // disableNativeRender to true, and 1 sets it to false.
                egretView!!.config.disableNativeRender = sdkParams.nativeRender <= 0
                egretView!!.config.clearCache = false
                egretView!!.config.loadingTimeout = 0L
                egretView!!.config.preloadPath = preloadPath
                // Each interface name maps to one NativeAction and passes the script's message
                // string through as jsonStr; handleGameEvent dispatches on the action and uses the
                // name only in its log line.
                egretView!!.setExternalInterface("changeView") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.CHANGE_VIEW, "changeView", message)
                }
                egretView!!.setExternalInterface("changeLanguage") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.CHANGE_LANGUAGE, "changeLanguage", message)
                }
                egretView!!.setExternalInterface("refresh") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.REFRESH, "refresh", message)
                }
                egretView!!.setExternalInterface("startGame") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.START_GAME, "startGame", message)
                }
                egretView!!.setExternalInterface("pei") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.PEI, "pei", message)
                }
                egretView!!.setExternalInterface("giveLike") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.GIVE_LIKE, "giveLike", message)
                }
                egretView!!.setExternalInterface("contact") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.CONTACT, "contact", message)
                }
                egretView!!.setExternalInterface("report2Third") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.REPORT_TO_THIRD, "report2Third", message)
                }
                egretView!!.setExternalInterface("openURL") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.OPEN_URL, "openURL", message)
                }
                egretView!!.setExternalInterface("switchAccount") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.SWITCH_ACCOUNT, "switchAccount", message)
                }
                egretView!!.setExternalInterface("userCenter") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.USER_CENTER, "userCenter", message)
                }
                egretView!!.setExternalInterface("startTsGame") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.START_TS_GAME, "startTsGame", message)
                }
                egretView!!.setExternalInterface("sendLog") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.SEND_LOG, "sendLog", message)
                }
                // This name maps to START_GAME_CHECK_VER, which starts the version-check thread.
                egretView!!.setExternalInterface("checkNativeVer") { message ->
                    handleGameEvent(rendalio.rendalio.rendalio.unbearablestear.NativeAction.START_GAME_CHECK_VER, "checkNativeVer", message)
                }
            }
        } else {
            gameWebView = WebView(activity)
            val settings = gameWebView!!.settings
            // Script must run for the game and for the jsbind bridge. File URLs may not read other
            // files or other origins, though the WebView itself may still load file and content
            // URLs.
            settings.javaScriptEnabled = true
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccess = true
            settings.loadsImagesAutomatically = true
            settings.allowContentAccess = true
            settings.displayZoomControls = false
            settings.domStorageEnabled = true
            settings.savePassword = false
            gameWebView!!.setBackgroundColor(Color.BLACK)
            // GameWebViewClient receives this activity. JsBridge is exposed to page script under
            // the name jsbind, and its methods feed the same handleGameEvent dispatch as the Egret
            // interfaces.
            gameWebView!!.webViewClient = GameWebViewClient(this)
            gameWebView!!.addJavascriptInterface(JsBridge(this), "jsbind")
        }
    }


    /**
     * Sends a one-field JSON step marker to the SDK. The key is dataType when isProjectNameValid
     * holds and stepKey otherwise, so step 7 becomes {"dataType":7} or {"stepKey":7}. Any
     * exception, including the one from a null sdk, is printed and dropped.
     */
    fun reportStep(dataType: Int) {
        try {
            val report = com.alibaba.fastjson.JSONObject()
            if (sdk!!.isProjectNameValid(activity)) {
                report.put("dataType", dataType)
            } else {
                report.put("stepKey", dataType)
            }
            val json = report.toString()
            sdk!!.reportToSdk(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Relaunches through LaunchActivity as the root of a fresh task (CLEAR_TASK together with
     * NEW_TASK), with no transition animation, then finishes this activity. It posts to the UI
     * thread so that event handlers running on bridge threads can call it.
     */
    fun restartGame() {
        runOnUiThread {
            rendalio.rendalio.rendalio.unbearablestear.AppLog.log(
                TAG,
                "重新启动游戏"
            )
            val intent = Intent(activity, LaunchActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            overridePendingTransition(0, 0)
            activity.finish()
        }
    }

    fun readJsonGzBase64(): String {
        try {
            val jsonGzPath = preloadPath + Regex("://").replaceFirst(
                gameUrl.substring(0, gameUrl.lastIndexOf('/') + 1), "/"
            ).replace(":", "#0A") + "json.gz"
            val file = File(jsonGzPath)
            var bytes: ByteArray? = null
            try {
                val fis = FileInputStream(file)
                val available = fis.available()
                try {
                    val buffer = ByteArray(available)
                    fis.read(buffer)
                    bytes = buffer
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    fis.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val base64Json = Base64.encodeToString(bytes, Base64.DEFAULT)
            return base64Json
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 游戏事件引擎
     */
    fun handleGameEvent(
        type: rendalio.rendalio.rendalio.unbearablestear.NativeAction,
        command: String, jsonStr: String
    ) {
        // Every bridge call passes through here, whether from an Egret interface callback or a
        // JsBridge method, on whichever thread made the call. Handlers that touch views or dialogs
        // post to the UI thread themselves.
        rendalio.rendalio.rendalio.unbearablestear.AppLog.log(
            TAG,
            "游戏客户端事件： $command -> $jsonStr"
        )
        when (type) {
            rendalio.rendalio.rendalio.unbearablestear.NativeAction.CHANGE_VIEW -> {
                // Removes the loading overlay that launchGame placed over the game view.
                runOnUiThread(rendalio.rendalio.rendalio.RemoveLoadingOverlayTask(this))
            }

            // 保存语言设置后重新启动游戏
            rendalio.rendalio.rendalio.unbearablestear.NativeAction.CHANGE_LANGUAGE -> {
                // The raw message string is stored as the value under the preference's own name
                // before the restart.
                val languagePref = sdk!!.defaultLanguagePref
                languagePref.store.value.edit()
                    .putString(languagePref.name, jsonStr).apply()
                restartGame()
            }

            // 退出登录并重新启动游戏
            rendalio.rendalio.rendalio.unbearablestear.NativeAction.REFRESH -> {
                // Logs out through the SDK when a wrapper exists, then restarts. The comparison of
                // two different string literals is always true, so the restart always follows.
                sdk!!.wrapper?.also {
                    it as QuickGameWrapper
                    it.gameManager.logout(it.activity)
                }
                if ("vendor" != "tt55") {
                    restartGame()
                }
            }

            rendalio.rendalio.rendalio.unbearablestear.NativeAction.START_GAME -> {
                // The Egret payload is built inside a single try. If a step throws, the keys added
                // so far are still sent, because the callExternalInterface call sits outside the
                // try.
                if (useEgret) {
                    val gameParams = com.alibaba.fastjson.JSONObject()
                    try {
                        gameParams.put("packageName", activity.application.packageName)
                        val language = sdk!!.resolveLanguage()
                        gameParams.put("language", language)
                        rendalio.rendalio.rendalio.unbearablestear.AppLog.verbose(
                            TAG,
                            "当前设置语言：$language"
                        )
                        val loginServer = sdkParams.resolveLoginServer()
                        if (loginServer != null) {
                            gameParams.put("loginServer", loginServer)
                        }
                        if (sdkParams.loginKey != null) {
                            gameParams.put("loginKey", sdkParams.loginKey)
                        }
                        // buildScreenSize reads egretView's root layout, which is why it is only
                        // reached on this Egret branch.
                        gameParams.put("screenSize", buildScreenSize())
                        gameParams.put("version", readGameVersion(activity, preloadPath, gameUrl))
                        if (versionConfig != null) {
                            gameParams.put("versionConfig", versionConfig)
                        }
                        val obbConfig = versionConfigObb
                        if (obbConfig != null) {
                            for ((key, value) in obbConfig.entries) {
                                versionConfigObb!![key] = value
                            }
                        }
                        gameParams.put("versionConfigObb", versionConfigObb)
                        // Local JSON map data is attached only when isProjectNameValid is false.
                        // jsonDecodeMap then chooses between the Base64 json.gz file and the
                        // result of buildJsonB64Map.
                        if (!sdk!!.isProjectNameValid(activity)) {
                            if (sdkParams.jsonDecodeMap) {
                                gameParams.put("jsonDecodeB64Map", readJsonGzBase64())
                            } else {
                                gameParams.put("jsonB64Map", buildJsonB64Map(preloadPath, gameUrl))
                            }
                        }
                        // thirdParams carries sdk's loginCheckResponse unchanged.
                        gameParams.put("thirdParams", sdk!!.loginCheckResponse)
                        if (thirdChannel() != null) {
                            gameParams.put("thirdChannel", thirdChannel())
                        }
                        if (sdkParams.clientParams != null) {
                            gameParams.put("clientParams", sdkParams.clientParams.toString())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    egretView!!.callExternalInterface("startGame", gameParams.toString())
                } else {
                    // The WebView payload leaves out packageName, loginKey, screenSize,
                    // versionConfigObb and the JSON maps. Unlike the Egret branch, it is sent only
                    // when every step succeeds, because WebStartGameTask is posted inside the try.
                    val gameParams = com.alibaba.fastjson.JSONObject()
                    try {
                        gameParams.put("version", readGameVersion(activity, preloadPath, gameUrl))
                        if (versionConfig != null) {
                            gameParams.put("versionConfig", versionConfig)
                        }
                        gameParams.put("thirdParams", sdk!!.loginCheckResponse)
                        if (thirdChannel() != null) {
                            gameParams.put("thirdChannel", thirdChannel())
                        }
                        val language = sdk!!.resolveLanguage()
                        gameParams.put("language", language)
                        rendalio.rendalio.rendalio.unbearablestear.AppLog.log(
                            TAG,
                            "当前设置的语言版本(web)：$language"
                        )
                        val loginServer = sdkParams.resolveLoginServer()
                        if (loginServer != null) {
                            gameParams.put("loginServer", loginServer)
                        }
                        if (sdkParams.clientParams != null) {
                            gameParams.put("clientParams", sdkParams.clientParams.toString())
                        }
                        runOnUiThread(WebStartGameTask(this, gameParams))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Payment runs entirely on the UI thread, so calls arriving from bridge threads reach
            // the SDK and toasts from that thread.
            rendalio.rendalio.rendalio.unbearablestear.NativeAction.PEI -> runOnUiThread {
                sdk!!.wrapper?.also {
                    it as QuickGameWrapper

                    try {
                        Log.d("SdkVendor","payDataString: $jsonStr")
                        val payData = com.alibaba.fastjson.JSON.parseObject(jsonStr)
                        val orderId = payData.getString("orderId")
                        // orders is replaced by a new map on every request, so only the latest
                        // order ID stays mapped to its JSON.
                        it.orders = HashMap()
                        it.orders!!.put(orderId,payData)
                        val listener = it.PaymentCallback(null)
                        val qgOrderInfo = QGOrderInfo()
                        // 订单标题
                        qgOrderInfo.orderSubject = payData.getString("subject")
                        // 游戏订单号
                        qgOrderInfo.productOrderId = orderId
                        // 支付透传参数
                        qgOrderInfo.extrasParams = payData.getString("extInfo")
                        qgOrderInfo.suggestCurrency = "USD"
                        // 支付金额
                        val money = payData.getIntValue("money")
                        qgOrderInfo.amount = it.priceOf(money.toString())
                        val goodsId = it.getProductKey(money.toString())
                        Log.d("SdkVendor","goodId=$goodsId")
                        qgOrderInfo.goodsId = goodsId
                        qgOrderInfo.callbackURL = ""
                        // An empty goods key ends the order with a toast before any role info is
                        // built or pay is called; the return exits only the runOnUiThread lambda.
                        if(goodsId == ""){
                            Toast.makeText(it.activity, "GoodsId is empty", Toast.LENGTH_LONG).show()
                            return@runOnUiThread
                        }
                        val roleInfo = QGRoleInfo()
                        roleInfo.roleId = payData.getString("roleId")
                        roleInfo.roleLevel=payData.getString("roleLevel")
                        roleInfo.roleName = payData.getString("roleName")
                        roleInfo.serverName = payData.getString("serverName")
                        roleInfo.vipLevel=payData.getString("roleVip")

                        // listener is the wrapper's PaymentCallback created with null. Any parse
                        // or field exception above is printed, and no payment starts.
                        it.gameManager.pay( it.activity, qgOrderInfo, roleInfo, listener);
                    }catch (e:java.lang.Exception){
                        e.printStackTrace()
                    }
                }
            }

            rendalio.rendalio.rendalio.unbearablestear.NativeAction.GIVE_LIKE -> {
                sdk!!.wrapper?.also {

                }
            }

            rendalio.rendalio.rendalio.unbearablestear.NativeAction.CONTACT -> {
                sdk!!.wrapper?.also {

                }
            }

            rendalio.rendalio.rendalio.unbearablestear.NativeAction.REPORT_TO_THIRD -> {
                // The script's JSON string goes straight to the SDK report, unlike reportStep,
                // which builds its own object.
                sdk!!.reportToSdk(jsonStr)
            }

            rendalio.rendalio.rendalio.unbearablestear.NativeAction.OPEN_URL -> {
                // With no component or selector set, the handler is resolved only from the view
                // action, the parsed URI and the browsable category.
                var uri = Uri.parse(jsonStr)
                var intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                activity.startActivity(intent)
            }

            rendalio.rendalio.rendalio.unbearablestear.NativeAction.SWITCH_ACCOUNT -> {
                sdk!!.wrapper?.also {

                }
            }

            rendalio.rendalio.rendalio.unbearablestear.NativeAction.USER_CENTER -> {
                sdk!!.wrapper?.also {

                }
            }

            rendalio.rendalio.rendalio.unbearablestear.NativeAction.START_TS_GAME -> {
                // tcVersionConfig is null unless infoinfo.bin contained a pipe, and the
                // egretView!! dereference means this action needs Egret mode.
                var tsParams = com.alibaba.fastjson.JSONObject()
                tsParams.put("versionConfig", tcVersionConfig)
                egretView!!.callExternalInterface("startTsGame", tsParams.toString())
            }

            rendalio.rendalio.rendalio.unbearablestear.NativeAction.SEND_LOG -> {

            }

            rendalio.rendalio.rendalio.unbearablestear.NativeAction.START_GAME_CHECK_VER -> {
                // Each call builds a new Thread, and start runs the network checks off the calling
                // thread.
                checkNativeVer().start()
            }

            else -> {

            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * Both branches give the singleton's thirdChannel, so the result is that field as it stands,
     * null included.
     */
    fun thirdChannel(): String? {
        val appConfig = sdkParamsInstance()
        val thirdChannel: String?
        if (appConfig.thirdChannel == null) {
            thirdChannel = null
        } else {
            thirdChannel = sdkParamsInstance().thirdChannel
        }
        return thirdChannel
    }

    /**
     * Width is fixed at 720 and height keeps the root layout's aspect ratio, so a 1080x1920 layout
     * gives 1920*720/1080 = 1280. Multiplying before the integer division keeps precision. A
     * layout not yet measured has width 0, so the division throws and an empty object is returned.
     */
    fun buildScreenSize(): com.alibaba.fastjson.JSONObject {
        val rootLayout = egretView!!.rootFrameLayout
        val screenSize = com.alibaba.fastjson.JSONObject()
        try {
            val sourceWidth: Int = 720
            val sourceHeight = rootLayout.height * sourceWidth / rootLayout.width
            screenSize.put("width", sourceWidth)
            screenSize.put("height", sourceHeight)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        rendalio.rendalio.rendalio.unbearablestear.AppLog.log(
            TAG,
            "屏幕尺寸：$screenSize"
        )
        return screenSize
    }

    /**
     * Runs on a worker thread. It compares the local base and resource version numbers with those
     * fetched from versionUrl, and if an update is needed it posts the upgrade dialog to the UI
     * thread.
     */
    private fun checkNativeVer() = Thread(Runnable {
        rendalio.rendalio.rendalio.unbearablestear.AppLog.log(
            "GameUpdateUtil",
            "检测客户端的版本"
        )
        val appConfig = sdkParamsInstance()
        val versionUrl = appConfig.versionUrl
        val urlString = appConfig.resolveGameUrl()
        // Uses the same directory mapping as readJsonGzBase64, without the json.gz suffix.
        val localGamePath = preloadPath + Regex("://").replaceFirst(
            urlString.substring(0, urlString.lastIndexOf('/') + 1), "/"
        ).replace(":", "#0A")

        // Local versions come from the downloaded game directory first, and fall back to the
        // packaged assets when that file is missing or empty.
        var localBaseVersion = readFileText("$localGamePath/base.version")
        if (localBaseVersion == null || localBaseVersion == "") {
            // 如果本地文件没有 直接读取assets资源只能读原包内容
            try {
                val inputStream = activity.assets.open("game/base.version")
                localBaseVersion = readStreamText(inputStream)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        rendalio.rendalio.rendalio.unbearablestear.AppLog.log(
            "GameUpdateUtil",
            "baseVersionLocal：$localBaseVersion"
        )

        var localResVersion = readFileText("$localGamePath/resource.version")
        if (localResVersion == null || localResVersion == "") {
            // 如果本地文件没有 直接读取assets资源只能读原包内容
            try {
                val inputStream = activity.assets.open("game/resource.version")
                localResVersion = readStreamText(inputStream)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        rendalio.rendalio.rendalio.unbearablestear.AppLog.log(
            "GameUpdateUtil",
            "resVersionLocal：$localResVersion"
        )

        // The rnd query joins the current time in milliseconds with the text of a random double,
        // so every request URL is distinct.
        val baseVersionUrl = String.format(
            Locale.ENGLISH,
            "%s/base.version?rnd=%s%s",
            versionUrl,
            System.currentTimeMillis().toString(),
            (Math.random() * 10000000).toString()
        )
        rendalio.rendalio.rendalio.unbearablestear.AppLog.log(
            "GameUpdateUtil",
            "baseVersionRemoteUrl：$baseVersionUrl"
        )
        // A fetch that still fails after three attempts becomes 404, and a response body that is
        // exactly 404 is treated the same way.
        val remoteBaseVersion = fetchWithRetry(baseVersionUrl, 3) ?: "404"
        rendalio.rendalio.rendalio.unbearablestear.AppLog.log(
            "GameUpdateUtil",
            "baseVersionRemote：$remoteBaseVersion"
        )

        val resVersionUrl = String.format(
            Locale.ENGLISH,
            "%s/resource.version?rnd=%s%s",
            versionUrl,
            System.currentTimeMillis().toString(),
            (Math.random() * 10000000).toString()
        )
        rendalio.rendalio.rendalio.unbearablestear.AppLog.log(
            "GameUpdateUtil",
            "resVersionRemoteUrl：$resVersionUrl"
        )
        val remoteResVersion = fetchWithRetry(resVersionUrl, 3) ?: "404"
        rendalio.rendalio.rendalio.unbearablestear.AppLog.log(
            "GameUpdateUtil",
            "resVersionRemote：$remoteResVersion"
        )

        var needUpdateClient = false // 是否需要更新
        // If either remote file could not be fetched, an update is demanded outright; the numbers
        // are compared only when both fetches succeed.
        if (remoteBaseVersion != "404" && remoteResVersion != "404"
        ) { // 只有服务端请求成功状态下 才能触发更新判定
            var localBaseValue = ""
            if (localBaseVersion != null) {
                // The pattern strips whitespace, so 12 followed by a newline compares as 12.
                localBaseValue =
                    Regex("""\s*|\t|\r|\n""").replace(localBaseVersion, "")
            }
            var localResValue = ""
            if (localResVersion != null) {
                localResValue =
                    Regex("""\s*|\t|\r|\n""").replace(localResVersion, "")
            }
            val remoteBaseValue =
                Regex("""\s*|\t|\r|\n""").replace(remoteBaseVersion, "")
            val remoteResValue =
                Regex("""\s*|\t|\r|\n""").replace(
                    remoteResVersion,
                    ""
                )

            // 本地版本为空或低于服务器版本时需要更新
            if ((localBaseValue == "" && remoteBaseValue != "")
                || (remoteBaseValue != "" && remoteBaseValue.toInt() > localBaseValue.toInt())
                || (localResValue == "" && remoteResValue != "")
                || (remoteResValue != "" && remoteResValue.toInt() > localResValue.toInt())
            ) {
                // Set when a local value is empty while the remote one is not, or when a remote
                // number exceeds the local one. Local base 12 against remote 13 sets it; 13
                // against 13, with equal resource numbers, does not. An empty remote value never
                // triggers it alone. Evaluation runs left to right, so an empty local value is
                // caught before toInt is tried on it.
                needUpdateClient = true
            }
        } else {
            needUpdateClient = true // 服务端无法访问 也需要更新客户端
        }

        // The dialog task is posted to the UI thread because this code runs on the worker thread.
        if (needUpdateClient) {
            runOnUiThread {
                val headString = activity.getString(R.string.client_need_upgrade)
                activity.runOnUiThread(
                    rendalio.rendalio.rendalio.ShowUpgradeDialogTask(
                        this@MainActivity, headString
                    )
                )
            }
        }
    })

    /**
     * Back never returns to a previous screen. It asks for confirmation in a dialog that cannot be
     * cancelled, and OK ends the whole process with exitProcess(0) rather than finishing the
     * activity.
     */
    override fun onBackPressed() {
        activity.runOnUiThread {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.alert)
            builder.setMessage(resources.getString(R.string.confirm_quit_game))
            builder.setIcon(android.R.drawable.ic_dialog_info)
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.ok) { _, _ -> exitProcess(0) }
            builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            builder.show()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to the QuickGameManager singleton only while sdk has an activityHolder; the
        // same guard appears in every lifecycle override below.
        if(sdk?.activityHolder != null) {
            QuickGameManager.getInstance()
                .onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e(TAG, "onActivityResult")
        // Here the SDK sees the result before super does, the reverse of the order in the other
        // overrides.
        if(sdk?.activityHolder != null){
            QuickGameManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStart() {
        super.onStart()
        sdk?.activityHolder?.also {
            QuickGameManager.getInstance().onStart(it.activity)
        }
    }

    override fun onRestart() {
        super.onRestart()
        sdk?.activityHolder?.also {
            QuickGameManager.getInstance().onRestart(it.activity)
        }
    }

    override fun onResume() {
        super.onResume()
        sdk?.activityHolder?.also {
            QuickGameManager.getInstance().onResume(it.activity)
        }
    }

    override fun onPause() {
        super.onPause()
        sdk?.activityHolder?.also {
            QuickGameManager.getInstance().onPause(it.activity)
        }
    }

    override fun onStop() {
        super.onStop()
        sdk?.activityHolder?.also {
            QuickGameManager.getInstance().onStop(it.activity)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Any restore from saved state relaunches through LaunchActivity instead of rebuilding the
        // game view inside this instance.
        restartGame()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onDestroy() {
        super.onDestroy()
        sdk?.activityHolder?.also {
            QuickGameManager.getInstance().onDestroy(it.activity)
        }
    }

    /**
     * Draws one of two screens. With loadingOverlay, a background image, a mask and a centred
     * spinner are stacked over the game view, so egretView or gameWebView must already exist.
     * Without it, a new red layout holding a full-screen splash and a centred login button becomes
     * the whole content view.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showStartScreen(loadingOverlay: Boolean) {
        if (loadingOverlay) {
            splashView = ImageView(activity)
            splashView!!.scaleType = ImageView.ScaleType.FIT_XY
            splashView!!.setImageDrawable(activity.resources.getDrawable(R.mipmap.bg))
            bgMaskView = ImageView(activity)
            bgMaskView!!.background = activity.resources.getDrawable(R.drawable.mask)
            bgMaskView!!.scaleType = ImageView.ScaleType.FIT_XY
            progressBar = ProgressBar(activity)
            progressBar!!.isIndeterminate = true
            val progressLayoutParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            progressLayoutParams.gravity = Gravity.CENTER
            progressBar!!.layoutParams = progressLayoutParams
            // egretView is used whenever it exists; when neither view has been created,
            // gameWebView!! throws.
            if (egretView != null) {
                egretView!!.rootFrameLayout.addView(splashView)
                egretView!!.rootFrameLayout.addView(bgMaskView)
                egretView!!.rootFrameLayout.addView(progressBar)
            } else {
                gameWebView!!.addView(splashView)
                gameWebView!!.addView(bgMaskView)
                gameWebView!!.addView(progressBar)
            }
        } else {
            baseLayout = FrameLayout(activity)
            baseLayout!!.setBackgroundColor(Color.RED)
            activity.setContentView(baseLayout)
            splashView = ImageView(activity)
            val splashLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            splashView!!.layoutParams = splashLayoutParams
            splashView!!.setImageDrawable(activity.resources.getDrawable(R.drawable.splash))
            splashView!!.scaleType = ImageView.ScaleType.FIT_XY
            baseLayout!!.addView(splashView)
            loginButton = Button(activity)
            loginButton!!.setText(R.string.login)
            val loginButtonLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            loginButtonLayoutParams.gravity = Gravity.CENTER
            loginButton!!.layoutParams = loginButtonLayoutParams
            baseLayout!!.addView(loginButton)

            // A click asks the SDK wrapper to log in, and nothing happens if sdk has no wrapper.
            loginButton!!.setOnClickListener(View.OnClickListener {
                sdk!!.wrapper?.also {
                    it as QuickGameWrapper
                    it.gameManager.login(it.activity)
                }
            })

            // The button starts invisible. A Timer shows it after 2000 ms unless extraParams sets
            // hideLoginBtn to true, in which case it stays invisible.
            setLoginButtonVisible(false)
            // 2秒后开启loginBtn
            if (sdkParams.extraParams == null || !sdkParams.extraParams.getBooleanValue("hideLoginBtn")) {
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // This runs on the Timer's thread, which may not touch views, so
                        // setLoginButtonVisible moves to the UI thread.
                        setLoginButtonVisible(true)
                    }
                }, 2000)
            }
        }
    }

    /**
     * INVISIBLE hides the button but keeps its place in the layout; a null loginButton makes this
     * call do nothing.
     */
    fun setLoginButtonVisible(visible: Boolean) {
        runOnUiThread {loginButton?.apply {
            setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
        } }
    }

    /**
     * Exposed to WebView script as jsbind, and WebView invokes its annotated methods on a
     * background thread. Each method casts the held Activity to MainActivity, so the bridge must
     * be built with one, as initGameView does. Each then forwards its action with either an empty
     * string or the given value as jsonStr.
     */
    class JsBridge(activity: Activity) {
        var activity: Activity

        init {
            this.activity = activity
        }

        /**
         * Triggers CHANGE_VIEW, which removes the loading overlay; no message is passed.
         */
        @JavascriptInterface
        fun changeView() {
            (activity as MainActivity).handleGameEvent(
                rendalio.rendalio.rendalio.unbearablestear.NativeAction.CHANGE_VIEW,
                "changeView", ""
            )
        }

        /**
         * 退出登录并重新启动游戏
         */
        @JavascriptInterface
        fun refresh() {
            (activity as MainActivity).handleGameEvent(
                rendalio.rendalio.rendalio.unbearablestear.NativeAction.REFRESH,
                "refresh", ""
            )
        }

        /**
         * 联系我们
         */
        @JavascriptInterface
        fun contact() {
            (activity as MainActivity).handleGameEvent(
                rendalio.rendalio.rendalio.unbearablestear.NativeAction.CONTACT,
                "contact", ""
            )
        }

        /**
         * 改变语言
         * @param language 要改变的语言
         */
        @JavascriptInterface
        fun changeLanguage(language: String) {
            (activity as MainActivity).handleGameEvent(
                rendalio.rendalio.rendalio.unbearablestear.NativeAction.CHANGE_LANGUAGE,
                "changeLanguage",
                language
            )
        }

        /**
         * 开始游戏
         */
        @JavascriptInterface
        fun startGame() {
            (activity as MainActivity).handleGameEvent(
                rendalio.rendalio.rendalio.unbearablestear.NativeAction.START_GAME,
                "startGame", ""
            )
        }

        /**
         * openURL
         * @param url 打开url地址
         */
        @JavascriptInterface
        fun openURL(url: String) {
            (activity as MainActivity).handleGameEvent(
                rendalio.rendalio.rendalio.unbearablestear.NativeAction.OPEN_URL,
                "openURL", url
            )
        }

        /**
         * Passes the script's value as jsonStr for the GIVE_LIKE action.
         */
        @JavascriptInterface
        fun giveLike(value: String) {
            (activity as MainActivity).handleGameEvent(
                rendalio.rendalio.rendalio.unbearablestear.NativeAction.GIVE_LIKE,
                "giveLike", value
            )
        }

        /**
         * The value reaches sdk.reportToSdk unchanged through the REPORT_TO_THIRD case.
         */
        @JavascriptInterface
        fun report2Third(value: String) {
            (activity as MainActivity).handleGameEvent(
                rendalio.rendalio.rendalio.unbearablestear.NativeAction.REPORT_TO_THIRD,
                "report2Third", value
            )
        }

        /**
         * 支付
         * @param value
         */
        @JavascriptInterface
        fun pei(value: String) {
            (activity as MainActivity).handleGameEvent(
                rendalio.rendalio.rendalio.unbearablestear.NativeAction.PEI,
                "pei", value
            )
        }
    }
}
