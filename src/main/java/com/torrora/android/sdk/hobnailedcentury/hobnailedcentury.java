package com.torrora.android.sdk.hobnailedcentury;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Passes a request result to the owner's current view. Each path reads the view again and checks
 * it for null, so a result that arrives with no view attached is dropped.
 */
public final class hobnailedcentury implements com.torrora.android.sdk.frenchpractisehardliners.rendalio_2 {

    public final strengthcustom rendalio;

    public hobnailedcentury(strengthcustom owner) {
        this.rendalio = owner;
    }

    @Override
    public void onFailed(Object msg) {
        // The cast expects the caller to pass a JSONObject. Any other type throws
        // ClassCastException here.
        JSONObject result = (JSONObject) msg;
        Intrinsics.checkNotNullParameter(result, "result");
        strengthcustom.rendalio_2 view = this.rendalio.rendalio_4;
        if (view != null) {
            String text = result.toString();
            Intrinsics.checkNotNullExpressionValue(text, "result.toString()");
            view.idealpictureimpossible(text);
        }
    }

    @Override
    public void onSuccess(Object msg) {
        JSONObject result = (JSONObject) msg;
        Intrinsics.checkNotNullParameter(result, "result");
        // optString gives "" when "data" is absent. Only when this check fails does the full
        // result text reach the view, the same as in onFailed.
        if (com.torrora.android.sdk.frenchpractisehardliners.disputepenetrate.learningveil(result.optString("data"))) {
            strengthcustom.rendalio_2 view = this.rendalio.rendalio_4;
            if (view != null) {
                view.b();
            }
            return;
        }
        strengthcustom.rendalio_2 view = this.rendalio.rendalio_4;
        if (view != null) {
            String text = result.toString();
            Intrinsics.checkNotNullExpressionValue(text, "result.toString()");
            view.idealpictureimpossible(text);
        }
    }
}
