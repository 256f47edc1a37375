/*
 * Click handler in the account center that requests the current user's mig code from the server.
 */
package com.torrora.android.sdk.activity;

import static com.torrora.android.sdk.http.HttpRequests.post;

import android.view.View;

import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.hobnailedcentury.DetailPresenter;
import com.torrora.android.sdk.hobnailedcentury.ObjectCallback;

import java.util.HashMap;
import java.util.Map;

public class MigCodeClickListener implements View.OnClickListener {

    public final HWAccountCenterActivity activity;

    public MigCodeClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The presenter is taken from the activity at click time and handed to ObjectCallback,
        // which delivers the reply back to that screen.
        DetailPresenter presenter = this.activity.presenter;
        Map<String, Object> params = new HashMap();
        params.put("uid", DataManager.Holder.INSTANCE.userData.getUid());
        // The uid is the only parameter; ObjectCallback handles the response through the account
        // center presenter.
        post("/v1/auth/viewMigCode", params, new ObjectCallback(presenter));
    }
}
