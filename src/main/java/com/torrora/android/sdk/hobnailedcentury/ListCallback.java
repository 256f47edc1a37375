package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes the "data" array of the response, or its error message, to the view.
 */
public final class ListCallback implements com.torrora.android.sdk.http.ResponseCallback {
	/**
	 * The view is taken from presenter only when a response arrives, so a view cleared in the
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
			// checkNotNull then throws before the view gets it.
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
			// The message comes from getErrorMsg on the response and gets a null check
			// before it reaches the view.
			String message = com.torrora.android.sdk.http.HttpRequests.getErrorMsg(result);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "QGHttpUtils.getErrorMsg(result)");
			view.onLikeGiftsFailed(message);
		}
	}
}
