/*
 * A four-item floating menu whose layout side is taken from FloatManager.isLeftSide when it is
 * built. A click on any item or on the icon cancels the pending auto-close and posts a
 * MenuClickRunnable that closes the menu. Clicks on items 1 to 4 are also forwarded, with their
 * number, to FloatManager.onMenuItemClick. Making the menu VISIBLE through setVisibilityState arms
 * a 3000 ms message on hideHandler. That message closes the menu unless a click or a switch to
 * GONE removes it first.
 */
package com.torrora.android.sdk.floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.elsewhereforty.FloatManager;

public class MenuView extends RelativeLayout implements View.OnClickListener {

    public Activity activity;
    public ImageView iconView;


    public MenuView(Activity activity) {
        super(activity);
        this.activity = activity;
        if (FloatManager.isLeftSide) {
            LayoutInflater.from(activity).inflate(R.layout.qg_layout_menu_float_left, this);
        } else {
            LayoutInflater.from(activity).inflate(R.layout.qg_layout_menu_float_right, this);
        }
        iconView = findViewById(R.id.icon);
        findViewById(R.id.ll_menu1).setOnClickListener(this);
        findViewById(R.id.ll_menu2).setOnClickListener(this);
        findViewById(R.id.ll_menu3).setOnClickListener(this);
        findViewById(R.id.ll_menu4).setOnClickListener(this);
        iconView.setOnClickListener(this);
    }

    /**
     * Runs on the main looper, so the delayed close reaches the views on the UI thread. Message
     * code 1 is the only one handled. It reads activity, which becomes null after detach.
     */
    public final Handler hideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                FloatManager.getInstance().hideMenu(activity);
                FloatManager.getInstance().onMenuClosed();
            }
        }
    };

    @Override
    public void onClick(View clickedView) {
        hideHandler.removeMessages(1);
        // Posting instead of running now lets the onMenuItemClick call below arrive before the
        // menu is hidden and reported closed.
        clickedView.post(new MenuClickRunnable(clickedView));
        int id = clickedView.getId();
        if (id == R.id.ll_menu1) {
            FloatManager.getInstance().onMenuItemClick(clickedView,1);
        } else if (id == R.id.ll_menu2) {
            FloatManager.getInstance().onMenuItemClick(clickedView, 2);
        } else if (id == R.id.ll_menu3) {
            FloatManager.getInstance().onMenuItemClick(clickedView,3);
        } else if (id == R.id.ll_menu4) {
            FloatManager.getInstance().onMenuItemClick(clickedView, 4);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        iconView = null;
        activity = null;
    }

    public void setVisibilityState(int visibility){
        iconView.setVisibility(visibility);
        this.setVisibility(visibility);
        // Only VISIBLE and GONE touch the timer, so INVISIBLE leaves a pending close in place.
        // Each VISIBLE call queues another close without removing the earlier one.
        if(visibility == View.VISIBLE){
            Message message = new Message();
            message.what = 1;
            hideHandler.sendMessageDelayed(message, 3000);
        }else if(visibility == View.GONE){
            hideHandler.removeMessages(1);
        }
    }
}
