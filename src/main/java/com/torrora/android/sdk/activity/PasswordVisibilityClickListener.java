/*
 * Click handler that toggles the new-password field between masked and plain text and swaps the
 * eye icon to match.
 */
package com.torrora.android.sdk.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.torrora.android.sdk.R;

public class PasswordVisibilityClickListener implements View.OnClickListener {

    public final HWModifyPwActivity activity;

    public PasswordVisibilityClickListener(HWModifyPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The check compares against the shared HideReturnsTransformationMethod instance. Any
        // other state, including null, counts as masked, so a tap on such a field reveals the
        // text.
        if (activity.newPasswordEdit.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
            activity.newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // The cursor is moved back to the end of the text after each switch, so typing carries
            // on where the user left off.
            activity.newPasswordEdit.setSelection(activity.newPasswordEdit.getText().length());
            activity.eyeIcon.setBackgroundResource(R.drawable.hw_eye_open);
        } else {
            activity.newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.newPasswordEdit.setSelection(activity.newPasswordEdit.getText().length());
            activity.eyeIcon.setBackgroundResource(R.drawable.hw_eye_close);
        }
    }
}
