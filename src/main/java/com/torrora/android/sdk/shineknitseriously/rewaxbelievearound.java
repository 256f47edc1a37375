package com.torrora.android.sdk.shineknitseriously;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.torrora.android.sdk.e.RegisterFragment;

public class rewaxbelievearound implements CompoundButton.OnCheckedChangeListener {
    public final RegisterFragment rendalio;

    public rewaxbelievearound(RegisterFragment owner) {
        this.rendalio = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor spfEditor = this.rendalio.preferences.edit();

        // Only a changed state is written to "isChecked". apply() still runs every time,
        // committing an empty edit when nothing changed.
        if (this.rendalio.isChecked != isChecked) {
            this.rendalio.isChecked = isChecked;
            spfEditor.putBoolean("isChecked", isChecked);
        }
        spfEditor.apply();
    }
}
