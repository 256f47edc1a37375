/*
 * Click handler of the like button on FacebookShareActivity. It opens the fan page of the like
 * gift that is chosen at that moment.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

public class FacebookLikeClickListener implements View.OnClickListener {
    public final FacebookShareActivity activity;

    public FacebookLikeClickListener(FacebookShareActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks are ignored until selectedLikeGift is set.
        if (this.activity.selectedLikeGift == null) {
            return;
        }
        // The field is read at click time, so the latest choice made by onItemClick or
        // onLikeGiftsLoaded is the one opened.
        this.activity.openFanPage(this.activity.selectedLikeGift);
    }
}
