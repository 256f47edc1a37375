/*
 * Both gift requests post the three params built by params() and give their replies to callback
 * objects holding this presenter, which read its view when the reply comes back.
 */
package com.torrora.android.sdk.hobnailedcentury;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Presenter of the Facebook share page: the gifts for liking the page, the share offers, and the
 * server's answer to a share event. Each list arrives as the reply's "data" array.
 */
public final class FacebookSharePresenter extends com.torrora.android.sdk.varymetrified.Holder<FacebookSharePresenter.View> {

    public interface View {
        /** The share event was recorded. */
        void onShareEventRecorded(JSONArray data);

        void onShareEventFailed(String message);

        /** The like gifts. */
        void onLikeGiftsLoaded(JSONArray data);

        void onLikeGiftsFailed(String message);

        /** The share offers. */
        void onShareGiftsLoaded(JSONArray data);

        void onShareGiftsFailed(String message);
    }

    public FacebookSharePresenter(View view) {
        super(view);
    }

    public final void getLikeGifts(String serverId, String roleId) {
        // Like gifts are answered through ListCallback and share gifts through ShareGiftsCallback,
        // each built with this presenter.
        com.torrora.android.sdk.http.HttpRequests.post("/v1/auth/fbLikeGift", params(serverId, roleId), new ListCallback(this));
    }

    public final void getShareGifts(String serverId, String roleId) {
        com.torrora.android.sdk.http.HttpRequests.post("/v1/auth/fbShareGift", params(serverId, roleId), new ShareGiftsCallback(this));
    }

    /**
     * Builds a new map per request. uid comes from userData without a null check, and a null
     * serverId or roleId is dropped by HttpRequests.sign instead of being sent.
     */
    private static HashMap<String, Object> params(String serverId, String roleId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", com.torrora.android.sdk.manager.DataManager.Holder.INSTANCE.userData.getUid());
        params.put("serverInfo", serverId);
        params.put("roleInfo", roleId);
        return params;
    }
}
