/*
 * Checks a successful reply's "data" text with SdkUtils.parseLoginData. A pass reaches the
 * UserPresenter view as onLoginSuccess(13), while a miss and every failure give
 * SharedHelpers.showReplyAsError the whole reply. Each path reads presenter.view at that moment
 * and does nothing without one.
 */
package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

/** Forwards a user request result to the presenter's view with result code 13. */
public final class OtherSdkLoginCallback implements com.torrora.android.sdk.http.ResponseCallback {
  public final UserPresenter presenter;
  public final String openType;

  public OtherSdkLoginCallback(UserPresenter userPresenter, String openType) {
    presenter = userPresenter;
    this.openType = openType;
  }

  @Override public void onSuccess(Object reply) {
    JSONObject result = (JSONObject) reply;
    // A null reply throws here, before any view is read.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
    // optString yields "" for a missing "data", which goes to parseLoginData like any other text.
    String data = result.optString("data");
    // ActionCallback and LoginCallback also use code 13, so the view cannot tell these three apart
    // by code alone.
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
   * Failures hand the full response to view.showError, the same as an unmatched success.
   */
  @Override public void onFailed(Object reply) {
    JSONObject result = (JSONObject) reply;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
    UserPresenter.View view = presenter.view;
    if (view != null) {
        // As on the success path, the second argument is the fixed text "result.toString()".
        rendalio.lorberex.rendalio.rendalio.SharedHelpers.showReplyAsError(result, "result.toString()", view);
    }
  }

}
