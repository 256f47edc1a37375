/*
 * Toggles whether the old-password field on the modify-password screen is shown in plain text.
 * Each click switches the field's transformation method and the eye icon between the open and
 * closed states.
 */
package com.torrora.android.sdk.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.torrora.android.sdk.R;

public class PasswordVisibilityToggleListener implements View.OnClickListener {

    public final HWModifyPwActivity activity;

    public PasswordVisibilityToggleListener(HWModifyPwActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Any transformation other than HideReturns, including the initial password masking,
        // counts as hidden, so the first click reveals the text.
        if (this.activity.oldPasswordEdit.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
            this.activity.oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // This puts the cursor back at the end of the text after the transformation changes.
            this.activity.oldPasswordEdit.setSelection(this.activity.oldPasswordEdit.getText().length());
            this.activity.oldPasswordEyeIcon.setBackgroundResource(R.drawable.hw_eye_open);
            return;
        }
        this.activity.oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.activity.oldPasswordEdit.setSelection(this.activity.oldPasswordEdit.getText().length());
        this.activity.oldPasswordEyeIcon.setBackgroundResource(R.drawable.hw_eye_close);
    }
}
