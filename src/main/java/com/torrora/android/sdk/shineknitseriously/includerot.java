package com.torrora.android.sdk.shineknitseriously;

import android.os.Handler;
import android.os.Looper;

import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.activity.LoginRetryTask;
import com.torrora.android.sdk.e.i;

import java.util.Objects;

/**
 * Notifies the owner's listener on the main thread, if one is set, then dismisses the owner.
 */
public class includerot implements Runnable {

    public final i rendalio;

    public includerot(i owner) {
        this.rendalio = owner;
    }

    @Override
    public void run() {
        i.idealpictureimpossible idealpictureimpossible = rendalio.unbearablestear;
        if (idealpictureimpossible != null) {
            // Only this listener type is supported; any other implementation fails here with
            // ClassCastException.
            HWLoginActivity.idealpictureimpossible idealpictureimpossible2 = (HWLoginActivity.idealpictureimpossible) idealpictureimpossible;
            Objects.requireNonNull(idealpictureimpossible2);
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            // When run() itself is on the main thread, the posted callback runs after the dismiss
            // below.
            handler.post(new LoginRetryTask(idealpictureimpossible2));
        }
        try {
            rendalio.dismissAllowingStateLoss();
        } catch (Exception e) {

        }
    }


}
