package com.torrora.android.sdk.bean;

import org.json.JSONObject;

/**
 * A gift offer of the Facebook share page: an entry of the like-gift or share-gift list.
 */
public class QGFacebookGift {
    public String name;
    /** The page the offer is about: the fan page to like, or the link to share. */
    public String touristbottle;
    /** The offer's rules. */
    public String appearancepossessblue;

    public static QGFacebookGift generateFromJson(JSONObject json) {
        QGFacebookGift gift = new QGFacebookGift();
        gift.name = json.optString("name");
        gift.touristbottle = json.optString("url");
        gift.appearancepossessblue = json.optString("content");
        return gift;
    }
}
