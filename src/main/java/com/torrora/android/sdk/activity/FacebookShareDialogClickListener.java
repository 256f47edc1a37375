/*
 * Opens an info dialog showing the content of the gift tied to the share activity's current page.
 * The text comes from selectedLikeGift on a like-gift page or shareGift on a share-gift page, and
 * reaches InfoDialogFragment through its arguments bundle under the key "content".
 */
package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.view.View;

import com.torrora.android.sdk.d.b.b.InfoDialogFragment;
import com.torrora.android.sdk.d.b.b.LikeGiftFragment;
import com.torrora.android.sdk.d.b.b.ShareGiftFragment;

public class FacebookShareDialogClickListener implements View.OnClickListener {

  public final FacebookShareActivity activity;

  public FacebookShareDialogClickListener(FacebookShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Stays null on any other page, or when the matching gift is not set; the null string is still
    // put into the bundle.
    String content = null;
    if (activity.currentPage instanceof LikeGiftFragment
        && activity.selectedLikeGift != null) {
      content = activity.selectedLikeGift.content;
    }
    // Checked after the first test, so if both matched, shareGift's value would win.
    if (activity.currentPage instanceof ShareGiftFragment
        && activity.shareGift != null) {
      content = activity.shareGift.content;
    }
    InfoDialogFragment dialog = new InfoDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("content", content);
    dialog.setArguments(bundle);

    // Shown through fragmentManager under the fixed tag "tag".
    dialog.show(activity.fragmentManager, "tag");
  }
}
