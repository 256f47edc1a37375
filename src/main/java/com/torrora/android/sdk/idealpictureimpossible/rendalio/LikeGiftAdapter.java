/*
 * Shows the hosting FacebookShareActivity's likeGifts, read on every call. Rows are recycled, and
 * each bind sets the name, the button's position tag and listener, and the selected state.
 */
package com.torrora.android.sdk.idealpictureimpossible.rendalio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.FacebookShareActivity;
import com.torrora.android.sdk.bean.QGFacebookGift;

/**
 * The like-gift list of the Facebook share page: the gifts of its activity, the chosen one marked.
 */
public class LikeGiftAdapter extends BaseAdapter {
    public final FacebookShareActivity activity;
    /** Hears the taps on a row's button; the button's tag is its row's position. */
    public View.OnClickListener chooseClickListener;

    public LikeGiftAdapter(Context context) {
        // The context must be the FacebookShareActivity itself; any other throws
        // ClassCastException.
        this.activity = (FacebookShareActivity) context;
    }

    @Override
    public int getCount() {
        return activity.likeGifts.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.likeGifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old state, so everything below is set again on each bind.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.hw_item_like_gift, parent, false);
        QGFacebookGift gift = activity.likeGifts.get(position);
        ((TextView) row.findViewById(R.id.hw_tv_like_gift_name)).setText(gift.name);
        View choose = row.findViewById(R.id.hw_tv_like_gift_choose);
        choose.setTag(position);
        // The listener is the one set at bind time; changing chooseClickListener later reaches
        // only rows bound afterwards.
        choose.setOnClickListener(chooseClickListener);
        // This is a reference comparison: only the very object stored as selectedLikeGift is
        // marked, not an equal copy.
        row.setSelected(gift == activity.selectedLikeGift);
        return row;
    }
}
