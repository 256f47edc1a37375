package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

/**
 * Hands a login reply to the GoogleLoginPresenter's view: onLoginSuccess when the "data" login
 * data parses, otherwise onLoginFailed with the full reply text.
 */
public class ResultCallback implements com.torrora.android.sdk.http.ResponseCallback {
	public final GoogleLoginPresenter presenter;

	public ResultCallback(GoogleLoginPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void onSuccess(Object reply) {
		JSONObject result = (JSONObject) reply;
		String data = result.optString("data");
		// A matching "data" calls onLoginSuccess() with no arguments. Any other response, success
		// or failure, goes to the view as its full text.
		if (com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.parseLoginData(data)) {
			GoogleLoginPresenter.View view = presenter.view;
			if (view != null) {
				view.onLoginSuccess();
			}
		} else {
			GoogleLoginPresenter.View view = presenter.view;
			if (view != null) {
				view.onLoginFailed(result.toString());
			}
		}
	}

	@Override public void onFailed(Object reply) {
		JSONObject result = (JSONObject) reply;
		GoogleLoginPresenter.View view = presenter.view;
		if (view != null) {
			view.onLoginFailed(result.toString());
		}
	}

}
