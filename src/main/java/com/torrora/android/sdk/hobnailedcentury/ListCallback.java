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
	public final disputepenetrate target;

	public ListCallback(disputepenetrate mvpView) {
		target = mvpView;
	}

	@Override
	public void onSuccess(Object o) {
		JSONObject result = (JSONObject) o;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

		disputepenetrate.rendalio_2 view = target.rendalio_4;
		if (view != null) {
			// optJSONArray returns null when "data" is missing or is not an array.
			// lorberex receives the array before the view does.
			JSONArray array = result.optJSONArray("data");
			kotlin.jvm.internal.Intrinsics.checkNotNull(array);
			view.steatomatoustamarishardily(array);
		}
	}

	@Override
	public void onFailed(Object o) {
		JSONObject result = (JSONObject) o;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

		disputepenetrate.rendalio_2 view = target.rendalio_4;
		if (view != null) {
			// The message comes from lorberex on the response and is checked
			// with accordinglypatch before it reaches the view.
			String message = com.torrora.android.sdk.http.HttpRequests.getErrorMsg(result);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "QGHttpUtils.getErrorMsg(result)");
			view.i(message);
		}
	}
}
