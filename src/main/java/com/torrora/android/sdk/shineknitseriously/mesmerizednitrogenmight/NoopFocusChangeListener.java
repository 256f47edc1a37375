/*
 * Focus listener whose callback has an empty body, so focus changes trigger nothing.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;

/** 空实现 */
public class NoopFocusChangeListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

}
