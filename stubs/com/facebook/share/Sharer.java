package com.facebook.share;

/**
 * Stand-in for the Facebook SDK's Sharer (com.facebook.android:facebook-share): the result of a share.
 */
public interface Sharer {
    final class Result {
        public final String postId;

        public Result(String postId) {
            this.postId = postId;
        }
    }
}
