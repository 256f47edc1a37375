package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HwPhoneLoginHost;
import com.torrora.android.sdk.e.CodeVerifyFragment;

public class SendCodeClickListener implements View.OnClickListener {

    public final CodeVerifyFragment fragment;

    public SendCodeClickListener(CodeVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String code = fragment.inputBox.getText();
        // Only an exactly empty code is ignored; whitespace-only input is still sent.
        if("".equals(code)) {
            return;
        }
        // The host must be an HwPhoneLoginHost; any other host throws ClassCastException.
        HwPhoneLoginHost host = (HwPhoneLoginHost) fragment.host;
        host.activity.showMessage(host.activity.getString(R.string.hw_msg_email_code));
        host.activity.fishermanpassioninvent_3.sendEmailCode(code, 4);
    }
}
