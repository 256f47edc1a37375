/*
 * Immutable pairing of an Activity and a billing Purchase. Both public final fields are set once
 * in the constructor and are never checked for null.
 */
package com.torrora.android.sdk.intensitylatelymine;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

/**
 * A paid purchase found on start, with the activity whose preferences hold its saved order.
 */
public final class GooglePayHelper {
    public final Activity activity;
    public final Purchase purchase;

    public GooglePayHelper(Activity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }
}
