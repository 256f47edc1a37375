/*
 * Persists the account cache as one JSON string under key "cache" in the qg_accounts preferences.
 * getCache() loads it lazily once and then returns the same object. addAccount() changes that
 * object and save() writes it back. The single instance lives in Holder, and the preferences come
 * from the SDK context, which must be set before first use.
 */
package com.torrora.android.sdk.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrora.android.sdk.QuickGameSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the AccountCache in the SDK's shared preferences.
 */
public class AccountStore {
    private static final String PREFS = "qg_accounts";
    private AccountCache cache;

    public static class Holder {
        public static final AccountStore INSTANCE = new AccountStore();
    }

    private SharedPreferences prefs() {
        return QuickGameSDK.Holder.INSTANCE.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized AccountCache getCache() {
        if (cache == null) {
            cache = new AccountCache();
            try {
                // A missing key parses "{}", giving an empty cache. Broken JSON is only printed,
                // keeping whatever was read before the failure.
                JSONObject saved = new JSONObject(prefs().getString("cache", "{}"));
                JSONArray accounts = saved.optJSONArray("accounts");
                for (int i = 0; accounts != null && i < accounts.length(); i++) {
                    cache.accounts.add(accounts.getString(i));
                }
                cache.current = saved.has("current") ? saved.getString("current") : null;
                cache.loginType = saved.optInt("loginType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cache;
    }

    /** Remembers an email account that just logged in, in front of the others. */
    public void addAccount(String email) {
        AccountCache cache = getCache();
        // remove followed by add(0) moves a repeat to the front. For example, [b, a] plus a gives
        // [a, b], with no duplicate.
        cache.accounts.remove(email);
        cache.accounts.add(0, email);
        cache.current = email;
        cache.loginType = 1;
        save();
    }

    public synchronized void save() {
        AccountCache cache = getCache();
        try {
            JSONObject saved = new JSONObject();
            saved.put("accounts", new JSONArray(cache.accounts));
            // JSONObject.put with a null value leaves the key out, which matches the
            // has("current") check on load.
            saved.put("current", cache.current);
            saved.put("loginType", cache.loginType);
            prefs().edit().putString("cache", saved.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
