package com.torrora.android.sdk.hobnailedcentury;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class intensitylatelymine implements com.torrora.android.sdk.http.ResponseCallback {

    public final UserPresenter rendalio_4;

    public intensitylatelymine(UserPresenter owner) {
        this.rendalio_4 = owner;
    }

    @Override
    public void onFailed(Object msg) {
        // Unlike the sibling callbacks, result is not passed to learningveil here. String.valueOf
        // turns a null into "null".
        JSONObject result = (JSONObject) msg;
        UserPresenter.View view = this.rendalio_4.rendalio_4;
        if (view != null) {
            view.showError(String.valueOf(result));
        }
    }

    @Override
    public void onSuccess(Object msg) {
        JSONObject result = (JSONObject) msg;
        Intrinsics.checkNotNullParameter(result, "result");
        // If the "data" check passes, the view gets missionpsalmedcalculator with the fixed
        // argument 12. Otherwise the result and the view go to genrebreed.
        if (com.torrora.android.sdk.frenchpractisehardliners.disputepenetrate.parseLoginData(result.optString("data"))) {
            UserPresenter.View view = this.rendalio_4.rendalio_4;
            if (view != null) {
                view.showErrorCode(12);
            }
            return;
        }
        UserPresenter.View view = this.rendalio_4.rendalio_4;
        if (view != null) {
            rendalio.lorberex.rendalio.rendalio.rendalio_2.genrebreed(result,
                    "result.toString()", view);
        }
    }
}
