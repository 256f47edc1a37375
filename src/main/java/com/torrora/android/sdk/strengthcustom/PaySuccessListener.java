/*
 * Receives the two order numbers, goods id and extras of one payment.
 */
package com.torrora.android.sdk.strengthcustom;

/**
 * Told when a Google Play payment went through.
 */
public interface PaySuccessListener {
    void onPaySuccess(String productOrderId, String qkOrderNo, String goodsId, String extrasParams);
}
