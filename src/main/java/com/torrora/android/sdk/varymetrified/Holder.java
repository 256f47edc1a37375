package com.torrora.android.sdk.varymetrified;

public abstract class Holder<T> implements Tagged {
    /**
     * Public and mutable; starts as the constructor's default and may be null.
     */
    public T view;

    public Holder(T view) {
        this.view = view;
    }
}
