package com.torrora.android.sdk.intensitylatelymine;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.google.gson.Gson;
import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.strengthcustom.PaySuccessListener;

import rendalio.learningveil.rendalio.steatomatoustamarishardily.ReportHelper;

/**
 * Billing callback that reports a purchase whose order was saved in the "quickOrder" preferences
 * under the purchase's profile id (the SDK order number), then consumes it. A purchase whose report
 * failed stays unconsumed, so the next start tries it again.
 */
public final class OrderRecoveryCallback implements BillingManager.Callback {
    public final GooglePayHelper helper;

    public OrderRecoveryCallback(GooglePayHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFailure(String error) {
        // Failures are ignored here.
    }

    @Override
    public void onSuccess(Object reply) {
        QuickGameSDK sdk = QuickGameSDK.Holder.INSTANCE;
        SharedPreferences sp = helper.activity.getSharedPreferences("quickOrder", 0);
        AccountIdentifiers accountIdentifiers = helper.purchase.getAccountIdentifiers();
        String accountId = accountIdentifiers.getObfuscatedProfileId();
        // The profile id is the lookup key. A missing entry gives "", and then nothing below runs
        // and the purchase is not consumed here.
        String orderInfoStr = sp.getString(accountId, "");

        // A stored order under this order number means the payment still has to be reported.
        if (!TextUtils.isEmpty(orderInfoStr)) {
            try {
                Log.d("QGNewGPHelper", "sp have orderInfo " + orderInfoStr);
                QGOrderInfo orderInfo = new Gson().fromJson(orderInfoStr, QGOrderInfo.class);
                ReportHelper.reportPayment(String.valueOf(orderInfo.getAmount()), orderInfo.getProductOrderId(), orderInfo.getGoodsId(), orderInfo.getOrderSubject(), orderInfo.getSuggestCurrency(), helper.purchase, "");
                // The listener runs only after reportPayment returns; if it throws, the catch
                // skips the notification.
                if (null != sdk.getPaySuccessListener()) {
                    PaySuccessListener listener = sdk.getPaySuccessListener();
                    String productOrderId = orderInfo.getProductOrderId();
                    String qkOrderNo = orderInfo.getQkOrderNo();
                    String goodsId = orderInfo.getGoodsId();
                    String extrasParams = orderInfo.getExtrasParams();
                    listener.onPaySuccess(productOrderId, qkOrderNo, goodsId, extrasParams);
                }
                // Taken out once reported, so a second check of the same purchase tells no one.
                sp.edit().remove(accountId).apply();
                BillingManager.instance.consumePurchase(helper.activity, helper.purchase, null);
            } catch (Exception e) {
                Log.e("QGNewGPHelper", "orderInfoStr to json Exception:" + e.getMessage());
            }
        }
    }
}
