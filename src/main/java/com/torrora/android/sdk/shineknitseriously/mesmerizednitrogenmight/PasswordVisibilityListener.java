/*
 * Toggles the password field between plain and masked text on each tap of the eye icon, and swaps
 * the icon image to match.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.torrora.android.sdk.R;

public class PasswordVisibilityListener implements View.OnClickListener {

    public final EditText passwordEdit;
    public final ImageView eyeIcon;

    public PasswordVisibilityListener(EditText passwordEdit, ImageView eyeIcon) {
        this.passwordEdit = passwordEdit;
        this.eyeIcon = eyeIcon;
    }

    @Override
    public void onClick(View v) {
        // Compares by reference against the shared HideReturnsTransformationMethod instance. Any
        // other method, or none at all, counts as masked, so the first tap after a masked start
        // reveals the text.
        if(this.passwordEdit.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
            this.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Moves the cursor back to the end of the text after the switch, so typing continues
            // after the last character.
            this.passwordEdit.setSelection(this.passwordEdit.getText().length());
            this.eyeIcon.setBackgroundResource(R.drawable.hw_eye_open);
        }else{
            // Masking again uses the shared PasswordTransformationMethod instance, so the next tap
            // sees a non-matching method and reveals once more.
            this.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.passwordEdit.setSelection(this.passwordEdit.getText().length());
            this.eyeIcon.setBackgroundResource(R.drawable.hw_eye_close);
        }
    }
}
