package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

/**
 * Forwards a user request result to the presenter's view with result code 13.
 */
public final class ActionCallback implements com.torrora.android.sdk.http.ResponseCallback {
  /**
   * The view is read from target on each callback, not captured at construction.
   */
  public final UserPresenter target;

  public ActionCallback(UserPresenter mvpView) {
    target = mvpView;
  }

  @Override public void onSuccess(Object o) {
    JSONObject result = (JSONObject) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
    String data = result.optString("data");
    // When parseLoginData holds for "data", the view gets code 13, the same as LoginCallback and
    // EmailCallback. Otherwise the full response goes to genrebreed.
    if (com.torrora.android.sdk.frenchpractisehardliners.disputepenetrate.parseLoginData(data)) {
      UserPresenter.View view = target.rendalio_4;
      if (view != null) {
          view.showErrorCode(13);
      }
    } else {
      UserPresenter.View view = target.rendalio_4;
      if (view != null) {
          rendalio.lorberex.rendalio.rendalio.rendalio_2.genrebreed(result, "result.toString()", view);
      }
    }
  }

  /**
   * Failures take the genrebreed path too, after result passes learningveil.
   */
  @Override public void onFailed(Object o) {
    JSONObject result = (JSONObject) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
    UserPresenter.View view = target.rendalio_4;
    if (view != null) {
        rendalio.lorberex.rendalio.rendalio.rendalio_2.genrebreed(result, "result.toString()", view);
    }
  }

}
