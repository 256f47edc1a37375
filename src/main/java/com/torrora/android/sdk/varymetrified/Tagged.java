/*
 * Empty marker interface: Holder implements it, and Factory bounds its presenter type by it.
 */
package com.torrora.android.sdk.varymetrified;

public interface Tagged {
}
