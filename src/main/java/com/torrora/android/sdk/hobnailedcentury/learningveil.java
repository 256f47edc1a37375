package com.torrora.android.sdk.hobnailedcentury;

public class learningveil extends com.torrora.android.sdk.varymetrified.Holder<learningveil.rendalio_2> {

    public interface rendalio_2 {
        void a();

        void fishermanpassioninvent(String msg);
    }

    /**
     * The callback is handed straight to the superclass, and this class adds no state.
     */
    public learningveil(rendalio_2 callback) {
        super(callback);
    }
}
