/*
 * Drives the step of a Google Play purchase that comes after the SKU lookup. When the billing
 * query returns a SKU that matches the order's goods id, it posts a createOrder request. That
 * request is built from the logged-in uid, the activity's order info and its role info, and the
 * reply goes to CreateOrderCallback. Any mismatch, lookup failure or missing login ends the
 * payment through the activity or the presenter's view.
 */
package com.torrora.android.sdk.activity;

import com.android.billingclient.api.SkuDetails;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;

import java.util.HashMap;
import java.util.Objects;

public class GooglePlaySkuCallback implements com.torrora.android.sdk.intensitylatelymine.BillingManager.Callback {

    public final NewGooglePlayActivity activity;

    public GooglePlaySkuCallback(NewGooglePlayActivity activity) {
        this.activity = activity;
    }

    @Override // com.torrora.android.sdk.intensitylatelymine.BillingManager.Callback
    public void onSuccess(Object skuDetails) {
        // The billing callback passes an untyped Object, so it is cast here; any other type would
        // throw ClassCastException.
        SkuDetails sku = (SkuDetails) skuDetails;
        // A null SKU or one whose id differs from the order's goods id goes to failPayment as a
        // failure naming that goods id.
        if (sku != null && sku.getSku().equals(this.activity.orderInfo.getGoodsId())) {
            com.torrora.android.sdk.hobnailedcentury.PayPresenter presenter = this.activity.presenter;
            QGOrderInfo orderInfo = this.activity.orderInfo;
            QGRoleInfo roleInfo = this.activity.roleInfo;
            Objects.requireNonNull(presenter);
            com.torrora.android.sdk.manager.DataManager dataManager = com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE;
            // Without user data no order can be created, so the failure goes to the presenter's
            // view; if that view is null, nothing is reported.
            if (dataManager.userData == null) {
                com.torrora.android.sdk.hobnailedcentury.PayPresenter.View view = presenter.view;
                if (view != null) {
                    view.onPayFailed("user is not logged in");
                }
            } else {
                HashMap<String, Object> map = orderParams(dataManager.userData.getUid(), orderInfo, roleInfo);
                // CreateOrderCallback receives the presenter and the same orderInfo, so it can
                // carry on the payment for this order.
                com.torrora.android.sdk.http.HttpRequests.post("/v1/auth/createOrder", map, new com.torrora.android.sdk.hobnailedcentury.CreateOrderCallback(presenter, orderInfo));
            }
        } else {
            this.activity.failPayment(rendalio.lorberex.rendalio.rendalio.SharedHelpers.builderOf("query sku failed, check ").append(this.activity.orderInfo.getGoodsId()).append(" in google play").toString());
        }
    }

    /** The params of /v1/auth/createOrder for the order and its role. */
    public static HashMap<String, Object> orderParams(String uid, QGOrderInfo orderInfo, QGRoleInfo roleInfo) {
        // Each optional text field that is null is sent as "" instead. For example, a null
        // orderSubject becomes "orderSubject" -> "". The uid, payType, productOrderNo and goodsId
        // are put in exactly as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("payType", orderInfo.getPayType());
        map.put("orderSubject", orderInfo.getOrderSubject() == null ? "" : orderInfo.getOrderSubject());
        map.put("productOrderNo", orderInfo.getProductOrderId());
        map.put("extrasParams", orderInfo.getExtrasParams() == null ? "" : orderInfo.getExtrasParams());
        map.put("serverName", roleInfo.getServerName() == null ? "" : roleInfo.getServerName());
        map.put("roleName", roleInfo.getRoleName() == null ? "" : roleInfo.getRoleName());
        map.put("roleLevel", roleInfo.getRoleLevel() == null ? "" : roleInfo.getRoleLevel());
        map.put("goodsId", orderInfo.getGoodsId());
        map.put("callbackUrl", orderInfo.getCallbackURL() != null ? orderInfo.getCallbackURL() : "");
        return map;
    }

    @Override // com.torrora.android.sdk.intensitylatelymine.BillingManager.Callback
    public void onFailure(String error) {
        // The same message is shown to the user and then passed to failPayment.
        this.activity.showToast(error);
        this.activity.failPayment(error);
    }
}
