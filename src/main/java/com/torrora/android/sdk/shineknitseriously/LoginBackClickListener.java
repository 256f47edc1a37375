package com.torrora.android.sdk.shineknitseriously;

import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.e.b;

public class LoginBackClickListener implements View.OnClickListener {

    public final b page;

    public LoginBackClickListener(b page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        HWLoginActivity.apartmentbasketgrace(((com.torrora.android.sdk.activity.porchhardhead) page.learningveil).rendalio);
    }
}
