package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.android:facebook-core), whose service
 * can't be reached here: it sends nothing, and keeps the events the app logs in memory where a run
 * can read them.
 */
public class AppEventsLogger {
    public static final List<String> events = new CopyOnWriteArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        events.add("fb_mobile_purchase " + purchaseAmount + " " + currency + " " + parameters);
    }
}
