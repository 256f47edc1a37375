package com.torrora.android.sdk.hobnailedcentury;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Presenter for user account requests. Each callback reads the view from the view field when the
 * response arrives and drops the result if that view is null.
 */
public final class UserPresenter extends com.torrora.android.sdk.varymetrified.Holder<UserPresenter.View> {
    public interface View {
        void onFinished();

        void showMessage(String message);

        void showResult(JSONObject result);

        void showError(String error);

        void onLoginSuccess(int code);

        void onSendCodeSuccess(String to, int type);

        void onSendCodeFailed(String to, int type, JSONObject result);
    }

    public UserPresenter(View view) {
        super(view);
    }

    /**
     * CDKey is checked for null, under the name "CDKey", before use. It is sent under the lowercase
     * key "cdkey".
     */
    public final void redeemCdKey(String cdKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cdKey, "CDKey");
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("cdkey", cdKey);
        com.torrora.android.sdk.http.HttpRequests.post("/v1/user/actCdKey", paramMap, new com.torrora.android.sdk.http.ResponseCallback() {
            @Override
            public void onSuccess(Object reply) {
                JSONObject result = (JSONObject) reply;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                String data = result.optString("data");
                // When parseLoginData holds for "data", the view gets error code 14 instead of the
                // response. Otherwise SharedHelpers.showReplyAsError hands the whole response to the
                // view as its error text. registerVisitor uses the same code 14.
                if (com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.parseLoginData(data)) {
                    View view = UserPresenter.this.view;
                    if (view != null) {
                        view.onLoginSuccess(14);
                    }
                } else {
                    View view = UserPresenter.this.view;
                    if (view != null) {
                        rendalio.lorberex.rendalio.rendalio.SharedHelpers.showReplyAsError(result, "result.toString()", view);
                    }
                }
            }

            @Override
            public void onFailed(Object reply) {
                // There is no null check here. String.valueOf turns a null result into the text
                // "null" rather than throwing.
                JSONObject result = (JSONObject) reply;
                View view = UserPresenter.this.view;
                if (view != null) {
                    view.showError(String.valueOf(result));
                }
            }

        });
    }

    /**
     * The request body is empty unless the app waits for a pre-registration reward
     * (ConfigChecker.isPreRegister). In that case "prereg" is sent as the string "1".
     */
    public final void registerVisitor() {
        HashMap<String, Object> paramMap = new HashMap<>();
        com.torrora.android.sdk.QuickGameSDK sdk = com.torrora.android.sdk.QuickGameSDK.Holder.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sdk, "QuickGameSDKImpl.getInstance()");
        if (com.torrora.android.sdk.utils.ConfigChecker.isPreRegister(sdk.getContext())) {
            paramMap.put("prereg", "1");
        }
        com.torrora.android.sdk.http.HttpRequests.post("/v1/user/registerVisitor", paramMap, new com.torrora.android.sdk.http.ResponseCallback() {
            @Override
            public void onSuccess(Object reply) {
                JSONObject result = (JSONObject) reply;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                String data = result.optString("data");
                if (com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.parseLoginData(data)) {
                    View view = UserPresenter.this.view;
                    if (view != null) {
                        view.onLoginSuccess(14);
                    }
                } else {
                    View view = UserPresenter.this.view;
                    if (view != null) {
                        rendalio.lorberex.rendalio.rendalio.SharedHelpers.showReplyAsError(result, "result.toString()", view);
                    }
                }
            }

            @Override
            public void onFailed(Object reply) {
                JSONObject result = (JSONObject) reply;
                // Failures hand the whole response to view.showError, as an unmatched success does,
                // so the view handles both from the same response shape.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                View view = UserPresenter.this.view;
                if (view != null) {
                    rendalio.lorberex.rendalio.rendalio.SharedHelpers.showReplyAsError(result, "result.toString()", view);
                }
            }

        });
    }

    /**
     * email must not be null. type is sent as "sendType" and passed back unchanged to both
     * view callbacks, so the view can tell which send finished.
     */
    public final void sendEmailCode(String email, int type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("email", email);
        paramMap.put("sendType", type);

        com.torrora.android.sdk.http.HttpRequests.post("/v1/user/sendCodeByEmail", paramMap, new com.torrora.android.sdk.http.ResponseCallback() {

            public void onSuccess(Object reply) {
                JSONObject result = (JSONObject) reply;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                // The code counts as sent only when the response carries an expiry
                if (result.optJSONObject("data") == null || TextUtils.isEmpty(result.optJSONObject("data")
                        .optString("expires_in"))) {
                    View view = UserPresenter.this.view;
                    if (view != null) {
                        view.onSendCodeFailed(email, type, result);
                    }
                } else {
                    View view = UserPresenter.this.view;
                    if (view != null) {
                        view.onSendCodeSuccess(email, type);
                    }
                }
            }

            // A transport failure reaches onSendCodeFailed just as a response without an expiry
            // does, with the same email and type.
            public void onFailed(Object reply) {
                JSONObject result = (JSONObject) reply;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");

                View view = UserPresenter.this.view;
                if (view != null) {
                    view.onSendCodeFailed(email, type, result);
                }
            }

        });
    }
}
