/*
 * Callback contract shared by every sign-in helper. Subclasses must implement the three outcome
 * methods. onBindSuccess has a default that only logs, so a subclass overrides it only when a bind
 * needs a response.
 */
package com.torrora.android.sdk.tamisesartistphase;

import com.torrora.android.sdk.utils.log.QGLog;

/**
 * 功能: 第三方登录/绑定的回调
 * What a third-party sign-in helper reports: a failure, a cancel, or the signed-in user. The bind
 * screens also hear here that the account was bound.
 */
public abstract class ThirdLoginCallback {

    /** The provider failed; the text says why. */
    public abstract void onFailure(String reason);

    /** The user cancelled at the provider. */
    public abstract void onCancel();

    /**
     * Signed in at the provider: its user id, the account name, the access token, the e-mail
     * (empty when the provider gives none) and the display name.
     */
    public abstract void onSuccess(String userId, String accountName, String accessToken, String email, String name);

    /** The account was bound; the login screens only log it. */
    public void onBindSuccess() {
        // Logged under the tag "BindThirdCallback", not under this class's name, so search the
        // logs by that tag.
        QGLog.d("BindThirdCallback", "bind success");
    }
}
