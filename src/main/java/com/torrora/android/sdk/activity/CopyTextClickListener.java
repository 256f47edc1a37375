/*
 * Copies the text held in QuickGameSDK.copyText to the system clipboard when clicked and tells the
 * user by toast whether it worked. Success or failure depends only on whether the clipboard
 * service could be obtained.
 */
package com.torrora.android.sdk.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torrora.android.sdk.R;

public class CopyTextClickListener implements View.OnClickListener {

  public final HWAccountCenterActivity activity;

  public CopyTextClickListener(HWAccountCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Log.d("QGUserCenterActivity", "copy btn");
    // Read at click time, so the latest value set on QuickGameSDK is the one copied.
    String text = com.torrora.android.sdk.QuickGameSDK.copyText;
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clipData = ClipData.newPlainText("Label", text);
    // getSystemService may return null; then nothing is copied and the failure message is shown
    // instead.
    if (clipboard != null) {
      clipboard.setPrimaryClip(clipData);
      Toast.makeText(
              activity.getApplicationContext(),
              activity.getString(R.string.hw_accountCenter_copy_success),
              Toast.LENGTH_SHORT)
          .show();
    } else {
      Toast.makeText(
              activity.getApplicationContext(),
              activity.getString(R.string.hw_accountCenter_copy_failed),
              Toast.LENGTH_SHORT)
          .show();
    }
  }
}
