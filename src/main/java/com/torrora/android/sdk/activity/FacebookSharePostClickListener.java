/*
 * Click handler of the share button on FacebookShareActivity. It builds a link share for the
 * activity's share offer. It sends the share through the share dialog when the dialog can show
 * links, or else through ShareApi when the current token may publish. Otherwise it leaves the
 * action pending on the activity.
 */
package com.torrora.android.sdk.activity;

import android.net.Uri;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.share.ShareApi;
import com.facebook.share.model.ShareLinkContent;

/**
 * 功能: facebook分享按钮点击监听
 */
public class FacebookSharePostClickListener implements View.OnClickListener {

    public final FacebookShareActivity activity;

    public FacebookSharePostClickListener(FacebookShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The only action this button ever asks for.
        FacebookShareActivity.PendingAction action = FacebookShareActivity.PendingAction.POST_STATUS_UPDATE;

            boolean isLoggedIn = AccessToken.getCurrentAccessToken() != null;
            // Nothing happens when there is no Facebook access token and the dialog cannot show
            // link content.
            if (isLoggedIn || this.activity.canShowShareDialog) {
                this.activity.pendingAction = action;
                this.activity.pendingAction = FacebookShareActivity.PendingAction.NONE;

                // Call the appropriate method
                switch (action) {
                    case POST_STATUS_UPDATE:
                        // Without a loaded offer there is no URL to share, so the click does
                        // nothing.
                        if (activity.shareGift == null) {
                            break;
                        }
                        Profile profile = Profile.getCurrentProfile();
                        // The shared link is the offer's url; no other content is set.
                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(activity.shareGift.url))
                                .build();

                        // The dialog reports its outcome to shareCallback through the callback
                        // manager registered in the activity.
                        if (activity.canShowShareDialog) {
                            this.activity.shareDialog.show(linkContent);
                        } else {
                            boolean canPublish = false;
                            // Direct publishing needs a current profile and an access token whose
                            // permissions include "publish_actions". If either is missing, the
                            // action is stored on the activity instead.
                            if (profile != null) {
                                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                                canPublish = accessToken != null && accessToken.getPermissions().contains("publish_actions");
                            }
                            if (canPublish) {
                                ShareApi.share(linkContent, activity.shareCallback);
                            } else {
                                activity.pendingAction = action;
                            }
                        }
                        break;
                    default:
                }
        }
    }
}
