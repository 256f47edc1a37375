/*
 * A LinearLayout whose children act as tabs; choose walks every child and marks only the one at
 * the given index as selected.
 */
package com.torrora.android.sdk.facebook.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The tab bar of the Facebook share page: its children are the tabs, the chosen one selected.
 */
public class ChoiceBar extends LinearLayout {

    /** Who listens to the bar. */
    public interface Listener {
    }

    public Listener listener;

    public ChoiceBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void choose(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0 to childCount - 1, such as -1, leaves every child unselected.
            getChildAt(i).setSelected(i == index);
        }
    }
}
