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
        FacebookShareActivity.lorberex_2 action = FacebookShareActivity.lorberex_2.POST_STATUS_UPDATE;

            boolean isLoggedIn = AccessToken.getCurrentAccessToken() != null;
            if (isLoggedIn || this.activity.diseasefamiliarsafe) {
                this.activity.tamisesartistphase = action;
                this.activity.tamisesartistphase = FacebookShareActivity.lorberex_2.NONE;

                // Call the appropriate method
                switch (action) {
                    case POST_STATUS_UPDATE:
                        if (activity.varymetrified == null) {
                            break;
                        }
                        Profile profile = Profile.getCurrentProfile();
                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(activity.varymetrified.url))
                                .build();

                        if (activity.diseasefamiliarsafe) {
                            this.activity.elsewhereforty.show(linkContent);
                        } else {
                            boolean canPublish = false;
                            if (profile != null) {
                                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                                canPublish = accessToken != null && accessToken.getPermissions().contains("publish_actions");
                            }
                            if (canPublish) {
                                ShareApi.share(linkContent, activity.strengthcustom);
                            } else {
                                activity.tamisesartistphase = action;
                            }
                        }
                        break;
                    default:
                }
        }
    }
}
