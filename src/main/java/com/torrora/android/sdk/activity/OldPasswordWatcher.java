/*
 * Watcher on the old password field of HWModifyPwActivity that applies the same two-field check as
 * NewPasswordWatcher, so whichever field is edited last decides the button's state.
 */
package com.torrora.android.sdk.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.torrora.android.sdk.R;

/**
 * Mirrors NewPasswordWatcher for the old password field, reading the other value from the new
 * password field.
 */
public class OldPasswordWatcher implements TextWatcher {

    public final HWModifyPwActivity activity;

    public OldPasswordWatcher(HWModifyPwActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // The new password is read fresh from the activity on each edit, so the check always uses
        // both current values.
        String otherText = this.activity.newPasswordEdit.getText().toString();
        // Both fields must pass isPasswordValid; otherwise the button is disabled again.
        if (rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.isPasswordValid(otherText) && rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.isPasswordValid(text)) {
            // Clickability is set here before the background, the reverse of NewPasswordWatcher,
            // and the end state is the same.
            this.activity.submitButton.setClickable(true);
            this.activity.submitButton.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
            return;
        }
        // Clickability and background change together, so the look always matches the state.
        this.activity.submitButton.setClickable(false);
        this.activity.submitButton.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
