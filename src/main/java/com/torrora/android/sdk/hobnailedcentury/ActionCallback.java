package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

/**
 * Forwards a user request result to the presenter's view with result code 13.
 */
public final class ActionCallback implements com.torrora.android.sdk.http.ResponseCallback {
  /**
   * The view is read from presenter on each callback, not captured at construction.
   */
  public final UserPresenter presenter;

  public ActionCallback(UserPresenter userPresenter) {
    presenter = userPresenter;
  }

  @Override public void onSuccess(Object reply) {
    JSONObject result = (JSONObject) reply;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
    String data = result.optString("data");
    // When parseLoginData holds for "data", the view gets code 13, the same as LoginCallback and
    // OtherSdkLoginCallback. Otherwise the full response goes to view.showError.
    if (com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.parseLoginData(data)) {
      UserPresenter.View view = presenter.view;
      if (view != null) {
          view.onLoginSuccess(13);
      }
    } else {
      UserPresenter.View view = presenter.view;
      if (view != null) {
          rendalio.lorberex.rendalio.rendalio.SharedHelpers.showReplyAsError(result, "result.toString()", view);
      }
    }
  }

  /**
   * Failures also hand the full response to view.showError, after the null check on result.
   */
  @Override public void onFailed(Object reply) {
    JSONObject result = (JSONObject) reply;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
    UserPresenter.View view = presenter.view;
    if (view != null) {
        rendalio.lorberex.rendalio.rendalio.SharedHelpers.showReplyAsError(result, "result.toString()", view);
    }
  }

}
