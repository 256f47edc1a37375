/*
 * Parses the user record from JSON into a read-only serializable object; generateFromJson is the
 * only place its fields are set.
 */
package com.torrora.android.sdk.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The logged-in user as the SDK server describes it in the login data's "userData".
 */
public class QGUserData implements Serializable {
    private String uid;
    private String userName;
    private String token;
    private boolean guest;
    private boolean trashed;

    public static QGUserData generateFromJson(JSONObject json) {
        // A null object yields null rather than an empty user, so callers must check the result
        // for null.
        if (json == null) {
            return null;
        }
        QGUserData userData = new QGUserData();
        // Missing string keys give empty strings, never null; missing or non-boolean flags give
        // false.
        userData.uid = json.optString("uid");
        userData.userName = json.optString("username");
        userData.token = json.optString("token");
        userData.guest = json.optBoolean("isGuest");
        userData.trashed = json.optBoolean("trashed");
        return userData;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public boolean isGuest() {
        return guest;
    }

    /** The account was deleted; it can be restored. */
    public boolean isTrashed() {
        return trashed;
    }
}
