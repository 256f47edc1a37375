/*
 * On tap, leaves the email-binding page by showing the login success screen on the host
 * HWLoginActivity, then stops the page's countdown.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.BindEmailFragment;

public class CancelTimerClickListener implements View.OnClickListener {

    public final BindEmailFragment page;

    public CancelTimerClickListener(BindEmailFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        HWLoginActivity.showLoginSuccess(((com.torrora.android.sdk.activity.LoginBindEmailListener) page.listener).activity);
        // The timer may never have been created, so it is cancelled only when present.
        if (page.countDownTimer != null) {
            page.countDownTimer.cancel();
        }
    }
}
