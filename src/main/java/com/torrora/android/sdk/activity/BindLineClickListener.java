/*
 * Click handler that starts the Line account binding flow from the account center.
 */
package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.frenchpractisehardliners.SdkUtils;

public class BindLineClickListener implements View.OnClickListener {
    public final HWAccountCenterActivity activity;

    public BindLineClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The current Line bind flag goes along with type code "11".
        SdkUtils.startBindThirdLogin(activity, activity.bindInfo.isBindLine(), "11");
    }
}
