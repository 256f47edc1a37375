/*
 * Posted after a menu tap. It hides the menu through FloatManager only when the view's context is
 * an Activity, and reports the menu closed in every case.
 */
package com.torrora.android.sdk.floatview;

import android.app.Activity;
import android.view.View;

import com.torrora.android.sdk.elsewhereforty.FloatManager;

public class MenuClickRunnable implements Runnable {

    public final View view;

    public MenuClickRunnable(View clickedView){
        view = clickedView;
    }
    @Override
    public void run() {
        if (view.getContext() instanceof Activity){
            FloatManager.getInstance().hideMenu((Activity) view.getContext());
        }
        FloatManager.getInstance().onMenuClosed();
    }
}
