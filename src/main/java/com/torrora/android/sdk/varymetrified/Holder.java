package com.torrora.android.sdk.varymetrified;

public abstract class Holder<T> implements Tagged {
    /**
     * Public and mutable; starts as the constructor's default and may be null.
     */
    public T rendalio_4;

    public Holder(T defaultValue) {
        this.rendalio_4 = defaultValue;
    }
}
