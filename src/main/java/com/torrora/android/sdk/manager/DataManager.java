/*
 * Holds the session as plain public fields on one process-wide instance, created eagerly through
 * the nested Holder class. Callers read and write the fields directly, with no locking.
 */
package com.torrora.android.sdk.manager;

import com.torrora.android.sdk.bean.QGUserBindInfo;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.bean.QGUserInfo;
import com.torrora.android.sdk.store.InitConfig;

/**
 * The SDK session: the logged-in user, its bind info and session token, and the init config.
 */
public class DataManager {
    public QGUserData userData;
    public QGUserBindInfo bindInfo;
    public QGUserInfo userInfo;
    public String sessionToken;
    public String tips;
    /** Cleared before a bind page opens. */
    public boolean bindChanged;
    public InitConfig initConfig;

    public static class Holder {
        public static final DataManager INSTANCE = new DataManager();
    }

    /** Forgets the logged-in user; the init config stays. */
    public void reset() {
        // Clears tips and sessionToken along with the user fields, but leaves bindChanged as it
        // is.
        userData = null;
        bindInfo = null;
        userInfo = null;
        sessionToken = null;
        tips = null;
    }
}
