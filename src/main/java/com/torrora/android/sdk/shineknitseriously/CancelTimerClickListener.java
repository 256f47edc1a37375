package com.torrora.android.sdk.shineknitseriously;

import android.os.CountDownTimer;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.a;

public class CancelTimerClickListener implements View.OnClickListener {

    public final a page;

    public CancelTimerClickListener(a page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        HWLoginActivity.apartmentbasketgrace(((com.torrora.android.sdk.activity.hardrocksdirectionhypernym) page.steatomatoustamarishardily).rendalio);
        CountDownTimer countDownTimer = page.appearancepossessblue;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
