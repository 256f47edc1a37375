/*
 * A small edge icon whose left or right layout is picked once, at construction, from the shared
 * FloatManager.isLeftSide flag. Taps on the icon go to a FloatClickListener.
 */
package com.torrora.android.sdk.floatview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.elsewhereforty.FloatManager;
import com.torrora.android.sdk.elsewhereforty.FloatClickListener;

public class HideView extends RelativeLayout {

    public ImageView iconView;
    public HideView(Activity activity) {
        super(activity);
        if (FloatManager.isLeftSide) {
            LayoutInflater.from(activity).inflate(R.layout.qg_layout_hide_float_left, this);
        } else {
            LayoutInflater.from(activity).inflate(R.layout.qg_layout_hide_float_right, this);
        }
        iconView = findViewById(R.id.hide_float_iv);
        iconView.setOnClickListener(new FloatClickListener());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once the view is detached, iconView stays null, so setVisibilityState must only be
        // called while the view is attached.
        iconView = null;
    }

    public void setVisibilityState(int visibility){
        iconView.setVisibility(visibility);
    }
}
