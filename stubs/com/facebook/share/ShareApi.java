package com.facebook.share;

import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Facebook SDK's ShareApi (com.facebook.android:facebook-share), whose service can't
 * be reached here: a share posts nothing; the content is kept in {@link #posts} where a run can read
 * it, and the callback gets the new post's id, or an error for content without a link, on the main
 * thread as the SDK answers.
 */
public final class ShareApi {
    public static final List<ShareContent> posts = new CopyOnWriteArrayList<>();

    public static void share(ShareContent content, FacebookCallback<Sharer.Result> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (content.getContentUrl() == null) {
                callback.onError(new FacebookException("share content has no link"));
                return;
            }
            posts.add(content);
            // The post id is "post" plus the count of kept posts, so the third share gives
            // "post3", while the SDK takes the id Facebook returns.
            callback.onSuccess(new Sharer.Result("post" + posts.size()));
        });
    }
}
