/*
 * Builds the row in code: one check box inside a LinearLayout. bind copies an item's name and
 * chosen state onto the box, and it can run again when the row is reused for another item.
 */
package com.torrora.android.sdk.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.torrora.android.sdk.innerbean.ServerInfo;

/**
 * A row of a choice list: a check box with the item's name. Its tag is its ViewHolder.
 */
public class ChoiceItemView extends LinearLayout {

    public static class ViewHolder {
        public CheckBox checkBox;
    }

    public final ViewHolder holder = new ViewHolder();

    public ChoiceItemView(Context context) {
        super(context);
        holder.checkBox = new CheckBox(context);
        // The row takes the taps; the box only shows the state.
        holder.checkBox.setClickable(false);
        // The box is not focusable either, so focus and key presses land on the row, and the list
        // still receives its item clicks.
        holder.checkBox.setFocusable(false);
        addView(holder.checkBox);
        setTag(holder);
    }

    public void bind(ServerInfo item) {
        holder.checkBox.setText(item.getName());
        // The box mirrors the item's flag and only changes when bind runs again.
        holder.checkBox.setChecked(item.getBoolean());
    }
}
