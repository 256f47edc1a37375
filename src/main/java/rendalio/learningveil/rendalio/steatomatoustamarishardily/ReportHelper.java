/*
 * Turns one paid order into three events. AppsFlyer's af_purchase is sent first, Facebook's
 * purchase only when its logger exists, and Firebase's purchase last. The Purchase overload only
 * pulls out the store's order id and delegates. The amount string is parsed as a BigDecimal and as
 * a double, so it must be a plain decimal such as "4.99". An amount such as "4,99" throws after
 * AppsFlyer has already been told.
 */
package rendalio.learningveil.rendalio.steatomatoustamarishardily;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.electronicscluesphenodont.AppEventsHolder;
import com.torrora.android.sdk.electronicscluesphenodont.AppsFlyerEventLogger;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;

/**
 * Reports a paid order to the analytics services: AppsFlyer's, Facebook's and Firebase's purchase
 * events.
 */
public class ReportHelper {

    public static void reportPayment(String amount, String productOrderId, String goodsId, String subject, String currency, Purchase purchase, String channel) {
        // The store's order id becomes receiptId, while productOrderId stays the game's own order
        // id.
        reportPayment(amount, productOrderId, goodsId, subject, currency, purchase.getOrderId(), channel);
    }

    /** receiptId is the store's own order id of the purchase. */
    public static void reportPayment(String amount, String productOrderId, String goodsId, String subject, String currency, String receiptId, String channel) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("af_revenue", amount);
        values.put("af_currency", currency);
        values.put("af_content_id", goodsId);
        values.put("af_order_id", productOrderId);
        values.put("af_description", subject);
        values.put("af_receipt_id", receiptId);
        values.put("channel", channel);
        // AppsFlyer gets the amount as the original string, not as a number.
        AppsFlyerEventLogger.getInstance().logEvent("af_purchase", values);

        // Facebook's logger is made by the SDK's init.
        if (AppEventsHolder.logger != null) {
            Bundle fbParams = new Bundle();
            fbParams.putString("fb_content_id", goodsId);
            // Currency.getInstance needs an ISO 4217 code such as "USD". An unknown code throws
            // IllegalArgumentException and stops the Firebase event below.
            AppEventsHolder.logger.logPurchase(new BigDecimal(amount), Currency.getInstance(currency), fbParams);
        }

        Bundle params = new Bundle();
        params.putDouble("value", Double.parseDouble(amount));
        params.putString("currency", currency);
        // Firebase's transaction id is the game's order id, not the store's receipt id.
        params.putString("transaction_id", productOrderId);
        params.putString("item_id", goodsId);
        FirebaseAnalytics.getInstance(QuickGameSDK.Holder.INSTANCE.getContext()).logEvent("purchase", params);
    }
}
