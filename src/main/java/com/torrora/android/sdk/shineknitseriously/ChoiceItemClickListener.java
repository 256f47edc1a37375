/*
 * Toggles a choice row when it is clicked, stores the new state in the shared item list at the
 * clicked position, refreshes the list and keeps the fragment's selected count in step.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.torrora.android.sdk.e.ChoiceFragment;
import com.torrora.android.sdk.tiredafrica.ItemRegistry;
import com.torrora.android.sdk.view.ChoiceItemView;

public class ChoiceItemClickListener implements AdapterView.OnItemClickListener{

    public final ChoiceFragment fragment;

    public ChoiceItemClickListener(ChoiceFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row view's tag must hold its ViewHolder, and position indexes ItemRegistry.items
        // directly, so that list must follow the adapter's order.
        ChoiceItemView.ViewHolder holder = (ChoiceItemView.ViewHolder) view.getTag();
        holder.checkBox.toggle();
        ItemRegistry.items.get(position).setBoolean(holder.checkBox.isChecked());
        fragment.adapter.notifyDataSetChanged();
        if(holder.checkBox.isChecked()) {
            fragment.selectedCount++;
        } else {
            fragment.selectedCount--;
        }
        Log.d(fragment.tag, "click isChecked=" + fragment.selectedCount);
    }
}
