/*
 * Holds one gift offer parsed from a JSON entry; the fields are public and stay editable after
 * parsing.
 */
package com.torrora.android.sdk.bean;

import org.json.JSONObject;

/**
 * A gift offer of the Facebook share page: an entry of the like-gift or share-gift list.
 */
public class QGFacebookGift {
    public String name;
    /** The page the offer is about: the fan page to like, or the link to share. */
    public String url;
    /** The offer's rules. */
    public String content;

    /**
     * Missing keys become empty strings through optString, never null. A null json throws
     * NullPointerException.
     */
    public static QGFacebookGift generateFromJson(JSONObject json) {
        QGFacebookGift gift = new QGFacebookGift();
        gift.name = json.optString("name");
        gift.url = json.optString("url");
        gift.content = json.optString("content");
        return gift;
    }
}
