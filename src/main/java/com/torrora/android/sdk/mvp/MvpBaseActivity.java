package com.torrora.android.sdk.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.base.BaseActivity;
import com.torrora.android.sdk.varymetrified.Factory;
import com.torrora.android.sdk.varymetrified.Holder;
import com.torrora.android.sdk.varymetrified.Tagged;

/**
 * Base activity that builds its presenter through createPresenter() during onCreate and clears the
 * presenter's view when destroyed.
 */
public abstract class MvpBaseActivity<P extends Tagged> extends BaseActivity implements Factory<Tagged> {

    public P presenter;

    public MvpBaseActivity() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so presenter is null until then; the cast to P is
        // unchecked.
        presenter = (P) createPresenter();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; the cast below requires the presenter to also be a Holder.
        super.onDestroy();
        // Detach the view so the presenter does not keep the activity alive.
        if (presenter != null) {
            ((Holder) presenter).view = null;
        }
    }
}
