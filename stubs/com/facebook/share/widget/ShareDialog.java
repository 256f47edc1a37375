package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for the Facebook SDK's ShareDialog (com.facebook.android:facebook-share): it shows no
 * dialog; a shown content is shared at once through the ShareApi stand-in, which answers the
 * registered callback.
 */
public final class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    /** Links are the only content this stand-in can share. */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        // The callback manager is ignored, so results reach the callback straight from ShareApi
        // rather than through the host's onActivityResult as in the SDK.
        this.callback = callback;
    }

    public void show(ShareContent content) {
        ShareApi.share(content, callback);
    }
}
