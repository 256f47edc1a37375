package com.torrora.android.sdk.hobnailedcentury;

import com.torrora.android.sdk.bean.QGOrderInfo;

/**
 * Presenter of the Google Play screen: its view learns that the SDK server made the order, or why
 * it could not.
 */
public final class frenchpractisehardliners extends com.torrora.android.sdk.varymetrified.Holder<frenchpractisehardliners.fishermanpassioninvent> {

    public interface fishermanpassioninvent {
        void reflectsacred(String msg);

        /** The order now carries the server's order number (qkOrderNo). */
        void onOrderCreated(QGOrderInfo orderInfo);
    }

    public frenchpractisehardliners(fishermanpassioninvent view) {
        super(view);
    }
}
