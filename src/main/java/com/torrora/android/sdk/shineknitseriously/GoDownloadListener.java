/*
 * Opens the store listing for the fragment's package name when the download button is clicked.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.e.DownloadFragment;

public class GoDownloadListener implements View.OnClickListener {

    public final DownloadFragment fragment;

    public GoDownloadListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d(fragment.tag, "btnGoDownload onClick");
        try {
            // An empty package name leaves nothing to open, so the click is ignored.
            if(TextUtils.isEmpty(fragment.packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + fragment.packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Pinning the intent to the Play Store package means no other app handles it; if that
            // app is missing, startActivity throws and the exception is swallowed.
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
