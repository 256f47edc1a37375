/*
 * On a click, shows the floating ball again on the clicked view's activity, when its context is an
 * activity, and always removes the hide stub.
 */
package com.torrora.android.sdk.elsewhereforty;

import android.app.Activity;
import android.view.View;

public class FloatClickListener implements View.OnClickListener {
    @Override
    public void onClick(View clickedView) {
        if (clickedView.getContext() instanceof Activity) {
            FloatManager.getInstance().showNormalView((Activity) clickedView.getContext());
        }
        FloatManager.getInstance().removeHideView();
    }
}
