/*
 * Holds a static CustomerServiceCallback that opens HWWebViewActivity on QuickGameSDK.helpUrl.
 */
package com.torrora.android.sdk.strengthcustom;

import android.content.Context;
import android.content.Intent;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.activity.HWWebViewActivity;

/**
 * The SDK's own customer service, used when the game registered none: it opens the help page.
 */
public class DefaultCustomerService {
    public static QuickGameManager.CustomerServiceCallback callback = new QuickGameManager.CustomerServiceCallback() {
        @Override
        public void onCustomerServiceClicked() {
            // The context comes from the SDK holder, not from the calling screen, so it must be
            // set before a click.
            Context context = QuickGameSDK.Holder.INSTANCE.getContext();
            Intent intent = new Intent(context, HWWebViewActivity.class);
            // helpUrl is read on each click, so a value set after class loading is still used.
            intent.putExtra("url", QuickGameSDK.helpUrl);
            // NEW_TASK lets the start work from the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    };
}
