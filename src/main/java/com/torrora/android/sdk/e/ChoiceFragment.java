/*
 * The list reads the shared ItemRegistry.items directly on every adapter call instead of keeping a
 * copy. ChoiceItemClickListener receives this fragment to act on taps.
 */
package com.torrora.android.sdk.e;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.torrora.android.sdk.shineknitseriously.ChoiceItemClickListener;
import com.torrora.android.sdk.tiredafrica.ItemRegistry;
import com.torrora.android.sdk.view.ChoiceItemView;

/**
 * A list of the ItemRegistry items with check boxes; a tap on a row toggles its item.
 */
public class ChoiceFragment extends BaseFragment {
    public String tag = "ChoiceFragment";
    /**
     * Starts at 0 and is not changed in this class.
     */
    public int selectedCount;
    /**
     * Reads ItemRegistry.items on each call, so after the list changes, notifyDataSetChanged on
     * this adapter is needed for the rows to update.
     */
    public final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return ItemRegistry.items.size();
        }

        @Override
        public Object getItem(int position) {
            return ItemRegistry.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused and rebound, so bind must reset everything a row shows, and
            // convertView must be a ChoiceItemView.
            ChoiceItemView row = convertView != null ? (ChoiceItemView) convertView : new ChoiceItemView(parent.getContext());
            row.bind(ItemRegistry.items.get(position));
            return row;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ListView is made in code, with no layout file and no id.
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ChoiceItemClickListener(this));
        return listView;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
