package com.torrora.android.sdk.hobnailedcentury;

public class idealpictureimpossible
        extends com.torrora.android.sdk.varymetrified.Holder<idealpictureimpossible.rendalio_2> {

    public interface rendalio_2 {
        void a();

        void fishermanpassioninvent(String msg);
    }

    /**
     * The callback is handed straight to the superclass, and this class keeps no state of its own.
     */
    public idealpictureimpossible(rendalio_2 callback) {
        super(callback);
    }
}
