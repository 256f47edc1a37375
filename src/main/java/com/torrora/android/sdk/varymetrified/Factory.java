/*
 * Produces a presenter whose type must implement the Tagged marker interface.
 */
package com.torrora.android.sdk.varymetrified;

public interface Factory<P extends Tagged> {
    P createPresenter();
}
