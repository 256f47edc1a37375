/*
 * Receives the result of a Facebook share started by FacebookShareActivity. On success it shows a
 * toast and reports the share to the server: it reads the server id, role id and share-gift URL
 * from the activity, takes the uid from the shared DataManager user data, and posts all of these.
 * Cancel and error only log and show a toast, so the server hears only about successful shares.
 */
package com.torrora.android.sdk.activity;

import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.bean.QGUserData;

import java.util.HashMap;
import java.util.Objects;

public class FacebookShareCallback implements FacebookCallback<Sharer.Result> {

    public final FacebookShareActivity activity;

    public FacebookShareCallback(FacebookShareActivity activity) {
        this.activity = activity;
    }

    @Override // com.facebook.FacebookCallback
    public void onSuccess(Sharer.Result result) {
        Log.v("QGFacebookShareAct", "Share Success");
        Toast.makeText(this.activity, R.string.hw_facebook_share_success, Toast.LENGTH_SHORT).show();
        com.torrora.android.sdk.hobnailedcentury.FacebookSharePresenter presenter = this.activity.presenter;
        String serverId = this.activity.serverId;
        String roleId = this.activity.roleId;
        String fburl = this.activity.shareGift.url;
        // A null presenter throws here, before any request is built.
        Objects.requireNonNull(presenter);
        // Each value is checked by Intrinsics.checkNotNullParameter before it goes into the
        // request.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverId, "serverId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roleId, "roleId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fburl, "fburl");
        HashMap<String, Object> params = new HashMap<>();
        com.torrora.android.sdk.manager.DataManager dataManager = com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE;
        // A null DataManager, user data or uid fails these checks and throws, so the post is never
        // sent without a uid.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dataManager, "QGDataManager.getInstance()");
        QGUserData userData = dataManager.userData;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userData, "QGDataManager.getInstance().userData");
        String uid = userData.getUid();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uid, "QGDataManager.getInstance().userData.uid");
        params.put("uid", uid);
        params.put("serverInfo", serverId);
        params.put("roleInfo", roleId);
        params.put("fburl", fburl);
        // Only this success path sends a report, so shareStatus is always the fixed "1".
        params.put("shareStatus", "1");
        // The response goes to ArrayResultListener built around the presenter.
        com.torrora.android.sdk.http.HttpRequests.post("/v1/auth/fbShareEvent", params, new com.torrora.android.sdk.hobnailedcentury.ArrayResultListener(presenter));
    }

    @Override // com.facebook.FacebookCallback
    public void onCancel() {
        // A cancelled share sends nothing to the server.
        Log.d("QGFacebookShareAct", "Share Cancel");
        Toast.makeText(this.activity, R.string.hw_facebook_share_cancel, Toast.LENGTH_SHORT).show();
    }

    @Override // com.facebook.FacebookCallback
    public void onError(FacebookException error) {
        // The exception's text is added to the log line; the user sees only a generic error toast.
        Log.w("QGFacebookShareAct", rendalio.lorberex.rendalio.rendalio.SharedHelpers.builderOf("Share Error :").append(error.toString()).toString());
        Toast.makeText(this.activity, R.string.hw_facebook_share_error, Toast.LENGTH_SHORT).show();
    }
}
