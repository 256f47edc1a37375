/*
 * Text watcher on the new password field of HWModifyPwActivity. Only afterTextChanged does any
 * work, and it reads the old password through the activity's public field.
 */
package com.torrora.android.sdk.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.torrora.android.sdk.R;

/**
 * Enables the submit button only when this field and the old password field both pass
 * CommonUtils.isPasswordValid.
 */
public class NewPasswordWatcher implements TextWatcher {

    public final HWModifyPwActivity activity;

    public NewPasswordWatcher(HWModifyPwActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // For example, if the old field is still empty and isPasswordValid rejects that, typing a
        // valid new password still leaves the button disabled.
        String text = editable.toString();
        String otherText = this.activity.oldPasswordEdit.getText().toString();
        // Re-checked on every edit, so emptying or invalidating either field disables the button
        // again.
        if (rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.isPasswordValid(text) && rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.isPasswordValid(otherText)) {
            // Setting the selector and making the button clickable here undoes the disabled state
            // that onCreate set.
            this.activity.submitButton.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
            this.activity.submitButton.setClickable(true);
            return;
        }
        // Background and clickability change together, so a greyed button never accepts clicks.
        this.activity.submitButton.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
        this.activity.submitButton.setClickable(false);
    }
}
