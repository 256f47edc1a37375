/*
 * Only declares the view and hands it to the Holder base; CreateOrderCallback reads that view to
 * report onOrderCreated or onPayFailed.
 */
package com.torrora.android.sdk.hobnailedcentury;

import com.torrora.android.sdk.bean.QGOrderInfo;

/**
 * Presenter of the Google Play screen: its view learns that the SDK server made the order, or why
 * it could not.
 */
public final class PayPresenter extends com.torrora.android.sdk.varymetrified.Holder<PayPresenter.View> {

    public interface View {
        void onPayFailed(String msg);

        /** The order now carries the server's order number (qkOrderNo). */
        void onOrderCreated(QGOrderInfo orderInfo);
    }

    public PayPresenter(View view) {
        super(view);
    }
}
