/*
 * Handles the CD key button: it reads the key typed into the fragment's propertymesoblast field,
 * reaches the host activity's UserPresenter through the fragment's listener, and posts the key to
 * the server. The reply goes to a CdKeyListener built from that presenter and the same key.
 */
package com.torrora.android.sdk.diseasefamiliarsafe;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.HWLoginCallback;
import com.torrora.android.sdk.g.LoginFragmentNormal;
import com.torrora.android.sdk.mvp.MvpBaseActivity;

import java.util.Objects;

public class CdKeyClickListener implements View.OnClickListener {

    public final LoginFragmentNormal fragment;

    public CdKeyClickListener(LoginFragmentNormal fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String cdKey = this.fragment.propertymesoblast.getText().toString();
        // The cast throws ClassCastException if the fragment's listener is not an HWLoginCallback.
        HWLoginCallback loginView = (HWLoginCallback) this.fragment.listener;
        // Throws NullPointerException when listener is null, before anything is logged or
        // sent.
        Objects.requireNonNull(loginView);
        Log.d("QGHWLoginActivity", "onCDKeyClicked");
        MvpBaseActivity activity = loginView.activity;
        int loginFlag = HWLoginActivity.varymetrified;
        // The activity's presenter must be a UserPresenter; any other type throws
        // ClassCastException here, and null stops at the check below.
        com.torrora.android.sdk.hobnailedcentury.UserPresenter presenter =
                (com.torrora.android.sdk.hobnailedcentury.UserPresenter) activity.presenter;
        Objects.requireNonNull(presenter);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cdKey,
                "CDKey");
        // Sends the entered CD key to the server for checking
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("cdkey", cdKey);
        // onClick does nothing with the reply itself; the CdKeyListener receives both the
        // presenter and the key that was sent.
        com.torrora.android.sdk.http.HttpRequests.post("/v1/user/ckRegVistor",
                params,
                new com.torrora.android.sdk.hobnailedcentury.CdKeyListener(presenter, cdKey));
    }
}
