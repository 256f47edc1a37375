/*
 * Base screen for the SDK's activities. onCreate hides the action bar, lets the window draw into
 * the display cutout from API 28, creates the waiting dialog and registers with the default
 * EventBus, and onDestroy undoes that registration. Any FinishEvent posted on the bus closes every
 * such activity still registered.
 */
package com.torrora.android.sdk.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torrora.android.sdk.e.WaitingDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created in onCreate, so the loading-dialog helpers work only after super.onCreate has run.
     */
    public WaitingDialogFragment loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices skip it.
        // SHORT_EDGES lets content extend into the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // getAttributes returns the window's params, and setAttributes applies the changed cutout
        // mode to the window.
        this.getWindow().setAttributes(attributes);
        loadingDialog = new WaitingDialogFragment();

        // register this activity with the event bus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unregister this activity from the event bus
        EventBus.getDefault().unregister(this);
    }

    public void showToast(final String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * msg becomes the fragment tag, not the dialog text; the check skips showing while the dialog
     * is already visible.
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog.getDialog() == null || !loadingDialog.getDialog().isShowing()) {
            loadingDialog.show(getSupportFragmentManager(), msg);
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            // The state-loss variant avoids an exception when the activity has already saved its
            // state.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void dismissLoadingDialogDelayed() {
        // Posts to the main looper, so callers on any thread are fine; after 1000 ms the dismiss
        // does nothing if the dialog is no longer showing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        }, 1000);
    }

    /**
     * @param event 事件后关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.torrora.android.sdk.unbearablestear.FinishEvent event) {
        finish();
    }

}
