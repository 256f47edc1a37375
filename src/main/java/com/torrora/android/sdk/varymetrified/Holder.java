package com.torrora.android.sdk.varymetrified;

public abstract class Holder<T> implements Tagged {
    /**
     * The view, given to the constructor; public and mutable, and may be null. MvpBaseActivity
     * clears it on destroy.
     */
    public T view;

    public Holder(T view) {
        this.view = view;
    }
}
