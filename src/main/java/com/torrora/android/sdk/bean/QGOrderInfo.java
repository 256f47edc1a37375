/*
 * Carries an order between the game and the SDK's payment code as a plain serializable bean. Every
 * field starts as null or 0 and is set and read only through its accessors, with no checks.
 */
package com.torrora.android.sdk.bean;

import java.io.Serializable;

/**
 * An order the game asks the SDK to pay; qkOrderNo is the SDK server's order number.
 */
public class QGOrderInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field changes the
     * computed one, and serialized copies made earlier stop deserializing.
     */
    private String orderSubject;
    private String productOrderId;
    private String extrasParams;
    private String suggestCurrency;
    /**
     * Stored as a double, so amounts such as 0.1 are binary approximations; setAmount accepts any
     * value, including negative values and NaN.
     */
    private double amount;
    private String goodsId;
    private String callbackURL;
    private String qkOrderNo;
    /**
     * Kept as free text; nothing here restricts its values.
     */
    private String payType;

    public String getOrderSubject() {
        return orderSubject;
    }

    public void setOrderSubject(String orderSubject) {
        this.orderSubject = orderSubject;
    }

    public String getProductOrderId() {
        return productOrderId;
    }

    public void setProductOrderId(String productOrderId) {
        this.productOrderId = productOrderId;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public String getSuggestCurrency() {
        return suggestCurrency;
    }

    public void setSuggestCurrency(String suggestCurrency) {
        this.suggestCurrency = suggestCurrency;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCallbackURL() {
        return callbackURL;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public String getQkOrderNo() {
        return qkOrderNo;
    }

    public void setQkOrderNo(String qkOrderNo) {
        this.qkOrderNo = qkOrderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
