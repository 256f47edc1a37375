package com.facebook.share.model;

import android.net.Uri;

/**
 * Stand-in for the Facebook SDK's ShareContent (com.facebook.android:facebook-share): what is shared.
 */
public abstract class ShareContent {
    private final Uri contentUrl;

    protected ShareContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }
}
