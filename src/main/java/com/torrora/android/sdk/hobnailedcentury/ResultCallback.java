package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONObject;

/**
 * The view is held as Object and cast to idealpictureimpossible.rendalio_2 at each use. A view
 * of any other type throws ClassCastException.
 */
public class ResultCallback implements com.torrora.android.sdk.http.ResponseCallback {
	public final idealpictureimpossible target;

	public ResultCallback(idealpictureimpossible mvpView) {
		this.target = mvpView;
	}

	@Override public void onSuccess(Object o) {
		JSONObject result = (JSONObject) o;
		String data = result.optString("data");
		// A matching "data" calls a() with no arguments. Any other response, success or failure,
		// goes to the view as its full text.
		if (com.torrora.android.sdk.frenchpractisehardliners.disputepenetrate.parseLoginData(data)) {
			Object view = target.rendalio_4;
			if (view != null) {
				((idealpictureimpossible.rendalio_2) view).a();
			}
		} else {
			Object view = target.rendalio_4;
			if (view != null) {
				((idealpictureimpossible.rendalio_2) view).fishermanpassioninvent(result.toString());
			}
		}
	}

	@Override public void onFailed(Object o) {
		JSONObject result = (JSONObject) o;
		Object view = target.rendalio_4;
		if (view != null) {
			((idealpictureimpossible.rendalio_2) view).fishermanpassioninvent(result.toString());
		}
	}

}
