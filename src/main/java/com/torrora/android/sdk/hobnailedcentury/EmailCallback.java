package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

/** Forwards a user request result to the presenter's view with result code 13. */
public final class EmailCallback implements com.torrora.android.sdk.http.ResponseCallback {
  public final UserPresenter presenter;
  public final String email;

  public EmailCallback(UserPresenter userPresenter, String email) {
    presenter = userPresenter;
    this.email = email;
  }

  @Override public void onSuccess(Object o) {
    JSONObject result = (JSONObject) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
    String data = result.optString("data");
    // ActionCallback and LoginCallback also use code 13, so the view cannot tell these three apart
    // by code alone.
    if (com.torrora.android.sdk.frenchpractisehardliners.disputepenetrate.parseLoginData(data)) {
        UserPresenter.View view = presenter.rendalio_4;
        if (view != null) {
            view.showErrorCode(13);
        }
    } else {
        UserPresenter.View view = presenter.rendalio_4;
        if (view != null) {
            rendalio.lorberex.rendalio.rendalio.rendalio_2.genrebreed(result, "result.toString()", view);
        }
    }
  }

  /**
   * Failures go through genrebreed with the full response rather than through showError.
   */
  @Override public void onFailed(Object o) {
    JSONObject result = (JSONObject) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
    UserPresenter.View view = presenter.rendalio_4;
    if (view != null) {
        rendalio.lorberex.rendalio.rendalio.rendalio_2.genrebreed(result, "result.toString()", view);
    }
  }

}
