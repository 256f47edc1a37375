package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.view.View;

/**
 * Closes the genrebreed popup. touristbottle.onCancelled() always runs before the dismiss.
 */
public class DismissPopupClickListener implements View.OnClickListener {
    public final genrebreed popup;

    public DismissPopupClickListener(genrebreed popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.touristbottle.onCancelled();
        this.popup.fishermanpassioninvent.dismiss();
    }
}
