/*
 * Immutable holder for the one init-config switch that login() checks. init replaces the whole
 * object rather than changing it.
 */
package com.torrora.android.sdk;

/**
 * SDK settings from the init config.
 */
public class SDKConfig {
    private boolean noLoginView;

    public SDKConfig(boolean noLoginView) {
        this.noLoginView = noLoginView;
    }

    /** True when login goes straight to a third-party sign-in instead of the SDK's login screen. */
    public boolean isNoLoginView() {
        return noLoginView;
    }
}
