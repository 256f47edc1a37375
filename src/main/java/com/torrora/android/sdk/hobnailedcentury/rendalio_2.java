package com.torrora.android.sdk.hobnailedcentury;

public final class rendalio_2
        extends com.torrora.android.sdk.varymetrified.Holder<rendalio_2.rendalio_3> {

    public interface rendalio_3 {
        void frenchpractisehardliners(String msg);

        void genrebreed(String msg);

        void identifyphonedragon();

        void weaponrivalaccuse(String msg);
    }

    /**
     * The view is handed straight to the superclass. This class only fixes the callback type.
     */
    public rendalio_2(rendalio_3 view) {
        super(view);
    }
}
