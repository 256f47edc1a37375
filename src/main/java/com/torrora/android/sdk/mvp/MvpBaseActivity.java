package com.torrora.android.sdk.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.base.BaseActivity;
import com.torrora.android.sdk.varymetrified.MvpView;
import com.torrora.android.sdk.varymetrified.Presenter;
import com.torrora.android.sdk.varymetrified.PresenterImpl;

public abstract class MvpBaseActivity<P extends Presenter> extends BaseActivity implements MvpView<Presenter> {

    public P presenter;

    public MvpBaseActivity() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after super.onCreate, so it is null before then. The cast is
        // unchecked: createPresenter must return a P.
        presenter = (P) createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach the view so the presenter does not keep the activity alive.
        if (presenter != null) {
            ((PresenterImpl) presenter).view = null;
        }
    }
}
