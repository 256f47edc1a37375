package com.torrora.android.sdk.unbearablestear;

/**
 * Holds no fields, so instances differ only by identity.
 */
public class Label {
    public Label(String s) {
    }
}
