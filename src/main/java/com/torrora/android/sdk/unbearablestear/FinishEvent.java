/*
 * The constructor discards its string, so nothing passed in is kept.
 */
package com.torrora.android.sdk.unbearablestear;

/**
 * Holds no fields, so instances differ only by identity.
 */
public class FinishEvent {
    public FinishEvent(String s) {
    }
}
