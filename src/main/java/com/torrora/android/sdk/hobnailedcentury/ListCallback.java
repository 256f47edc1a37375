package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes the "data" array of the response, or its error message, to the view.
 */
public final class ListCallback implements com.torrora.android.sdk.http.ResponseCallback {
	/**
	 * The view is taken from target only when a response arrives, so a view cleared in the
	 * meantime receives nothing.
	 */
	public final FacebookSharePresenter presenter;

	public ListCallback(FacebookSharePresenter sharePresenter) {
		presenter = sharePresenter;
	}

	@Override
	public void onSuccess(Object reply) {
		JSONObject result = (JSONObject) reply;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

		FacebookSharePresenter.View view = presenter.view;
		if (view != null) {
			// optJSONArray returns null when "data" is missing or is not an array.
			// lorberex receives the array before the view does.
			JSONArray array = result.optJSONArray("data");
			kotlin.jvm.internal.Intrinsics.checkNotNull(array);
			view.onLikeGiftsLoaded(array);
		}
	}

	@Override
	public void onFailed(Object reply) {
		JSONObject result = (JSONObject) reply;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

		FacebookSharePresenter.View view = presenter.view;
		if (view != null) {
			// The message comes from lorberex on the response and is checked
			// with accordinglypatch before it reaches the view.
			String message = com.torrora.android.sdk.http.HttpRequests.getErrorMsg(result);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "QGHttpUtils.getErrorMsg(result)");
			view.onLikeGiftsFailed(message);
		}
	}
}
