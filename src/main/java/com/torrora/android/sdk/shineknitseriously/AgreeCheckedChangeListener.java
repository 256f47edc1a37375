/*
 * Mirrors the agreement checkbox into both the RegisterFragment's isChecked field and its
 * preferences under the "isChecked" key, so the two stay equal after each change.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.torrora.android.sdk.e.RegisterFragment;

public class AgreeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RegisterFragment fragment;

    public AgreeCheckedChangeListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor spfEditor = this.fragment.preferences.edit();

        // Only a changed state is written to "isChecked". apply() still runs every time,
        // committing an empty edit when nothing changed.
        if (this.fragment.isChecked != isChecked) {
            // The field is updated first, so a repeat event carrying the same value takes the
            // no-write path.
            this.fragment.isChecked = isChecked;
            spfEditor.putBoolean("isChecked", isChecked);
        }
        spfEditor.apply();
    }
}
