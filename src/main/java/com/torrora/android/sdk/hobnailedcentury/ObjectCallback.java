package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the "data" object of the response, or the raw response on failure, to the view.
 */
public final class ObjectCallback implements com.torrora.android.sdk.http.ResponseCallback {
	public final DetailPresenter presenter;

	public ObjectCallback(DetailPresenter detailPresenter) {
		presenter = detailPresenter;
	}

	@Override
	public void onSuccess(Object reply) {
		JSONObject result = (JSONObject) reply;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
		DetailPresenter.Callback view = presenter.view;
		if (view != null) {
			try {
				// getJSONObject throws JSONException when "data" is missing or is not an object.
				// sneakyThrow rethrows it unchanged without declaring it. The throw keyword only
				// tells the compiler this branch never returns.
				view.onData(result.getJSONObject("data"));
			} catch (JSONException e) {
				throw sneakyThrow(e);
			}
		}
	}

	@Override
	public void onFailed(Object reply) {
		JSONObject result = (JSONObject) reply;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
		DetailPresenter.Callback view = presenter.view;
		if (view != null) {
			// On failure the view gets the whole response as text rather than a "data" object.
			view.onMessage(result.toString());
		}
	}

	// Rethrows a checked exception unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
