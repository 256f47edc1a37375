package com.torrora.android.sdk.hobnailedcentury;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the "data" object of the response, or the raw response on failure, to the view.
 */
public final class ObjectCallback implements com.torrora.android.sdk.http.ResponseCallback {
	public final DetailPresenter target;

	public ObjectCallback(DetailPresenter mvpView) {
		target = mvpView;
	}

	@Override
	public void onSuccess(Object o) {
		JSONObject result = (JSONObject) o;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
		DetailPresenter.Callback view = target.rendalio_4;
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
	public void onFailed(Object o) {
		JSONObject result = (JSONObject) o;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
		DetailPresenter.Callback view = target.rendalio_4;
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
