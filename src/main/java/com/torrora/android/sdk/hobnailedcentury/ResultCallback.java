package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

/**
 * The view is held as Object and cast to idealpictureimpossible.rendalio_2 at each use. A view
 * of any other type throws ClassCastException.
 */
public class ResultCallback implements com.torrora.android.sdk.http.ResponseCallback {
	public final GoogleLoginPresenter presenter;

	public ResultCallback(GoogleLoginPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void onSuccess(Object reply) {
		JSONObject result = (JSONObject) reply;
		String data = result.optString("data");
		// A matching "data" calls a() with no arguments. Any other response, success or failure,
		// goes to the view as its full text.
		if (com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.parseLoginData(data)) {
			Object view = presenter.view;
			if (view != null) {
				((GoogleLoginPresenter.View) view).onLoginSuccess();
			}
		} else {
			Object view = presenter.view;
			if (view != null) {
				((GoogleLoginPresenter.View) view).onLoginFailed(result.toString());
			}
		}
	}

	@Override public void onFailed(Object reply) {
		JSONObject result = (JSONObject) reply;
		Object view = presenter.view;
		if (view != null) {
			((GoogleLoginPresenter.View) view).onLoginFailed(result.toString());
		}
	}

}
