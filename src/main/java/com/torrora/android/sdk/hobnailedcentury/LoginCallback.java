package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

/**
 * Forwards a user request result to the presenter's view with result code 13.
 */
public final class LoginCallback implements com.torrora.android.sdk.http.ResponseCallback {
  /**
   * The view is read from presenter on each callback, so a view cleared before the response
   * arrives is skipped.
   */
  public final UserPresenter presenter;

  public LoginCallback(UserPresenter userPresenter) {
    presenter = userPresenter;
  }

  @Override public void onSuccess(Object reply) {
    JSONObject result = (JSONObject) reply;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
    String data = result.optString("data");
    // Code 13 here matches ActionCallback and OtherSdkLoginCallback. A view needing to tell these requests
    // apart cannot rely on the code.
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
   * The failure path hands the full response to view.showError, the same as a non-matching
   * success, after the null check on result.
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
