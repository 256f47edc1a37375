package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

/**
 * Forwards a user request result to the presenter's view with result code 12.
 */
public final class CodeCallback implements com.torrora.android.sdk.http.ResponseCallback {
  public final UserPresenter presenter;

  public CodeCallback(UserPresenter userPresenter) {
    presenter = userPresenter;
  }

  @Override public void onSuccess(Object reply) {
    JSONObject result = (JSONObject) reply;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
    String data = result.optString("data");
    // Code 12 is shared only with BindMailCallback; the other callbacks of this package use 13 or
    // 14. On the other branch the full response goes to view.showError.
    if (com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.parseLoginData(data)) {
        UserPresenter.View view = presenter.view;
        if (view != null) {
            view.onLoginSuccess(12);
        }
    } else {
        UserPresenter.View view = presenter.view;
        if (view != null) {
            rendalio.lorberex.rendalio.rendalio.SharedHelpers.showReplyAsError(result, "result.toString()", view);
        }
    }
  }

  /**
   * result is not checked here, unlike in onSuccess. A null result is shown as the text "null".
   */
  @Override public void onFailed(Object reply) {
      JSONObject result = (JSONObject) reply;
      UserPresenter.View view = presenter.view;
      if (view != null) {
          view.showError(String.valueOf(result));
      }
  }

}
