/*
 * Shows a full-screen splash image, copies each key of the bundled settings.json asset into the
 * SdkParams singleton, hands the region to SdkFactory.regionSetter, and then hands over to
 * MainActivity. All of this runs synchronously inside onCreate, so SdkParams is fully filled
 * before MainActivity starts. The activity calls finish() in the same onCreate that sets the
 * splash, so it never stays on the back stack.
 */
package com.qualevel.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.alibaba.fastjson.JSON
import com.saiof.scsd.R

import java.io.File

import rendalio.rendalio.rendalio.touristbottle.SdkFactory
import rendalio.rendalio.rendalio.touristbottle.SdkParams
import rendalio.rendalio.rendalio.unbearablestear.AppLog
import rendalio.rendalio.rendalio.unbearablestear.readStreamText

/**
 * 启动页: fills the shared settings from assets/settings.json, sets the region (a non-empty region
 * turns the SDK login on) and starts MainActivity with the game's preload directory.
 */
class LaunchActivity : Activity() {
    val TAG = "LaunchActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val splash = ImageView(this)
        splash.scaleType = ImageView.ScaleType.FIT_XY
        splash.setImageResource(R.drawable.splash)
        setContentView(splash)

        // fastjson's getIntValue and getBooleanValue return 0 or false for a missing key, while
        // getString and getJSONObject return null, so an absent setting leaves zero, false or null
        // in SdkParams instead of raising an error.
        val settings = JSON.parseObject(readStreamText(assets.open("settings.json")))
        val params = SdkParams.getInstance()
        params.serverMode = settings.getIntValue("serverMode")
        params.hasLogin = settings.getBooleanValue("hasLogin")
        params.gameUrl = settings.getString("gameUrl")
        params.webGameUrl = settings.getString("webGameUrl")
        params.gameUrl2 = settings.getString("gameUrl2")
        params.webGameUrl2 = settings.getString("webGameUrl2")
        params.webViewMaxSdk = settings.getIntValue("webViewMaxSdk")
        params.nativeRender = settings.getIntValue("nativeRender")
        params.serverHost = settings.getString("serverHost")
        params.loginCheckPort = settings.getIntValue("loginCheckPort")
        params.loginServerPort = settings.getIntValue("loginServerPort")
        params.loginCheckUrl2 = settings.getString("loginCheckUrl2")
        params.versionUrl = settings.getString("versionUrl")
        params.loginKey = settings.getString("loginKey")
        params.jsonDecodeMap = settings.getBooleanValue("jsonDecodeMap")
        params.thirdChannel = settings.getString("thirdChannel")
        params.defaultLanguage = settings.getString("defaultLanguage")
        params.productPrefix = settings.getString("productPrefix")
        params.productKeys = settings.getJSONObject("productKeys")
        params.clientParams = settings.getJSONObject("clientParams")
        params.extraParams = settings.getJSONObject("extraParams")
        // A missing region becomes the empty string, so setRegion is never passed null.
        val region = settings.getString("region") ?: ""
        SdkFactory.regionSetter.setRegion(region)

        // The path always ends with a separator after the preload folder under filesDir, so a file
        // name appended to it lands inside that folder.
        val preloadPath = File(filesDir, "preload").absolutePath + "/"
        AppLog.log(TAG, "region: $region, serverMode: ${params.serverMode}, preloadPath: $preloadPath")
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("preloadPath", preloadPath)
        startActivity(intent)
        // Passing zero for both animations suppresses the transition, and finish() removes this
        // screen, so Back from MainActivity does not return to the splash.
        overridePendingTransition(0, 0)
        finish()
    }
}
