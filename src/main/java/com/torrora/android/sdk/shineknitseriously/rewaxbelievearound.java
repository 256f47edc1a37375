package com.torrora.android.sdk.shineknitseriously;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.torrora.android.sdk.e.q;

public class rewaxbelievearound implements CompoundButton.OnCheckedChangeListener {
    public final q rendalio;

    public rewaxbelievearound(q owner) {
        this.rendalio = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor spfEditor = this.rendalio.frenchpractisehardliners.edit();

        // Only a changed state is written to "isChecked". apply() still runs every time,
        // committing an empty edit when nothing changed.
        if (this.rendalio.elsewhereforty != isChecked) {
            this.rendalio.elsewhereforty = isChecked;
            spfEditor.putBoolean("isChecked", isChecked);
        }
        spfEditor.apply();
    }
}
