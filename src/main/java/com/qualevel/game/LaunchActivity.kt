package com.qualevel.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.alibaba.fastjson.JSON
import com.saiof.scsd.R

import java.io.File

import rendalio.rendalio.rendalio.touristbottle.fishermanpassioninvent
import rendalio.rendalio.rendalio.touristbottle.learningveil
import rendalio.rendalio.rendalio.unbearablestear.AppLog
import rendalio.rendalio.rendalio.unbearablestear.touristbottle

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

        val settings = JSON.parseObject(touristbottle(assets.open("settings.json")))
        val params = learningveil.fishermanpassioninvent()
        params.rendalio = settings.getIntValue("serverMode")
        params.entrancelanguage = settings.getBooleanValue("hasLogin")
        params.accordinglypatch_3 = settings.getString("gameUrl")
        params.learningveil = settings.getString("webGameUrl")
        params.disputepenetrate = settings.getString("gameUrl2")
        params.steatomatoustamarishardily = settings.getString("webGameUrl2")
        params.fishermanpassioninvent = settings.getIntValue("webViewMaxSdk")
        params.lorberex = settings.getIntValue("nativeRender")
        params.frenchpractisehardliners = settings.getString("serverHost")
        params.worrywallchimney = settings.getIntValue("loginCheckPort")
        params.strengthcustom = settings.getIntValue("loginServerPort")
        params.diseasefamiliarsafe_2 = settings.getString("loginCheckUrl2")
        params.appearancepossessblue_2 = settings.getString("versionUrl")
        params.elsewhereforty = settings.getString("loginKey")
        params.weaponrivalaccuse = settings.getBooleanValue("jsonDecodeMap")
        params.intensitylatelymine = settings.getString("thirdChannel")
        params.tamisesartistphase = settings.getString("defaultLanguage")
        params.hobnailedcentury = settings.getString("productPrefix")
        params.electronicscluesphenodont = settings.getJSONObject("productKeys")
        params.tiredafrica = settings.getJSONObject("clientParams")
        params.varymetrified = settings.getJSONObject("extraParams")
        val region = settings.getString("region") ?: ""
        fishermanpassioninvent.frenchpractisehardliners.rendalio(region)

        val preloadPath = File(filesDir, "preload").absolutePath + "/"
        AppLog.log(TAG, "region: $region, serverMode: ${params.rendalio}, preloadPath: $preloadPath")
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("preloadPath", preloadPath)
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }
}
