/*
 * In-memory model that AccountStore loads and saves. Callers read the last account through
 * getCurrent(), which turns null into "".
 */
package com.torrora.android.sdk.store;

import java.util.ArrayList;
import java.util.List;

/**
 * The email accounts that logged in on this device, newest first, and the one logged in last.
 */
public class AccountCache {
    public List<String> accounts = new ArrayList<>();
    /** The account logged in last, null when none. */
    public String current;
    /** How the last account logged in: 0 none, 1 email and password. */
    public int loginType;

    public String getCurrent() {
        return current == null ? "" : current;
    }
}
