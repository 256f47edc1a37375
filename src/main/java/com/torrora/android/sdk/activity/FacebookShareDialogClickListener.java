package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.view.View;

import com.torrora.android.sdk.d.b.b.a;
import com.torrora.android.sdk.d.b.b.b;
import com.torrora.android.sdk.d.b.b.c;

public class FacebookShareDialogClickListener implements View.OnClickListener {

  public final FacebookShareActivity activity;

  public FacebookShareDialogClickListener(FacebookShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    String content = null;
    // When neither check matches, content stays null and a null "content" goes into the bundle.
    if (activity.lorberex instanceof b
        && activity.tiredafrica != null) {
      content = activity.tiredafrica.appearancepossessblue;
    }
    // Checked after the first test, so if both matched, varymetrified's value would win.
    if (activity.lorberex instanceof c
        && activity.varymetrified != null) {
      content = activity.varymetrified.appearancepossessblue;
    }
    a dialog = new a();
    Bundle bundle = new Bundle();
    bundle.putString("content", content);
    dialog.setArguments(bundle);

    // Shown through shineknitseriously under the fixed tag "tag".
    dialog.show(activity.shineknitseriously, "tag");
  }
}
