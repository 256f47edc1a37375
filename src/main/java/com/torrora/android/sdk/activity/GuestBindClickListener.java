/*
 * Click handler for the account center's bind entry. Guests whose config enables guest binding
 * first see a GuestBindDialog; everyone else goes straight to HWAccountCenterActivity.startBind.
 * The user state and the config flag both come from the shared DataManager singleton and are read
 * again on every click.
 */
package com.torrora.android.sdk.activity;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.GuestBindDialog;

public class GuestBindClickListener implements View.OnClickListener{

    public final HWAccountCenterActivity activity;

    public GuestBindClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DataManager dataManager = DataManager.Holder.INSTANCE;
        boolean isGuest = dataManager.userData.isGuest();
        boolean showGuestBind = dataManager.initConfig.config.showGuestBind;
        Log.d("QGUserCenterActivity", "isGuest:" + isGuest + " isGuestShowBind:" + showGuestBind);
        // Both conditions must hold, so a guest with showGuestBind off also skips the dialog.
        if (isGuest && showGuestBind) {
            GuestBindDialog dialog = new GuestBindDialog(activity,
                    true, new GuestBindDialog.Listener() {
                // Each dialog outcome shows guestBindView again, because it is hidden while the
                // dialog is open.
                @Override
                public void onCancelled() {
                  View bindView = activity.guestBindView;
                  if (bindView != null) {
                      bindView.setVisibility(View.VISIBLE);
                  }
                }

                @Override
                public void onSkipped() {
                    View bindView = activity.guestBindView;
                    if (bindView != null) {
                        bindView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onBound() {
                    View bindView = activity.guestBindView;
                    if (bindView != null) {
                        bindView.setVisibility(View.VISIBLE);
                    }

                    HWAccountCenterActivity.startBind(activity);
                }
            });
            // guestBindView may be null, so every visibility change checks it first.
            View bindView = activity.guestBindView;
            if (bindView != null) {
                bindView.setVisibility(View.GONE);
            }

            dialog.show();
        } else {
            HWAccountCenterActivity.startBind(activity);
        }
    }
}
