/*
 * Keeps a JSON object only as its serialized text, so the instance holds a String rather than the
 * JSONObject.
 */
package com.torrora.android.sdk.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Extra user details a server reply carries in its "data" object, kept as sent.
 */
public class QGUserInfo implements Serializable {
    private String json;

    public static QGUserInfo generateFromJson(JSONObject data) {
        QGUserInfo userInfo = new QGUserInfo();
        // A null data throws NullPointerException.
        userInfo.json = data.toString();
        return userInfo;
    }
}
