/*
 * Parses the bind flags of a JSON object once, through generateFromJson, into booleans. There are
 * no setters, so an instance stays as parsed.
 */
package com.torrora.android.sdk.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Which accounts are bound to the logged-in user ("bindInfo" in the login data).
 */
public class QGUserBindInfo implements Serializable {
    /**
     * An instance built with new rather than generateFromJson reports every account as unbound,
     * since all flags default to false.
     */
    private boolean bindEmail;
    private boolean bindFacebook;
    private boolean bindGoogle;
    private boolean bindNaver;
    private boolean bindTwitter;
    private boolean bindLine;
    private boolean bindVk;
    private boolean bindApple;
    private boolean bindPlay;

    /**
     * Each flag reads one key. For example, {"email":true,"vk":"true"} gives bindEmail and bindVk
     * true and all others false, because optBoolean also accepts the text "true" or "false". A
     * missing key or any other value gives false. A null json throws NullPointerException.
     */
    public static QGUserBindInfo generateFromJson(JSONObject json) {
        QGUserBindInfo bindInfo = new QGUserBindInfo();
        bindInfo.bindEmail = json.optBoolean("email");
        bindInfo.bindFacebook = json.optBoolean("facebook");
        bindInfo.bindGoogle = json.optBoolean("google");
        bindInfo.bindNaver = json.optBoolean("naver");
        bindInfo.bindTwitter = json.optBoolean("twitter");
        bindInfo.bindLine = json.optBoolean("line");
        bindInfo.bindVk = json.optBoolean("vk");
        bindInfo.bindApple = json.optBoolean("apple");
        bindInfo.bindPlay = json.optBoolean("play");
        return bindInfo;
    }

    public boolean isBindEmail() {
        return bindEmail;
    }

    public boolean isBindFacebook() {
        return bindFacebook;
    }

    public boolean isBindGoogle() {
        return bindGoogle;
    }

    public boolean isBindNaver() {
        return bindNaver;
    }

    public boolean isBindTwitter() {
        return bindTwitter;
    }

    public boolean isBindLine() {
        return bindLine;
    }

    public boolean isBindVk() {
        return bindVk;
    }

    public boolean isBindApple() {
        return bindApple;
    }

    public boolean isBindPlay() {
        return bindPlay;
    }
}
