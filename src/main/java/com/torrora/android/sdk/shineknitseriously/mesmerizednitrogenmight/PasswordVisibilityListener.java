package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Switches the password field between plain and masked text and updates the eye icon to match.
 */
public class PasswordVisibilityListener implements View.OnClickListener {

    public final tiredafrica owner;

    public PasswordVisibilityListener(tiredafrica owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Checks identity against the shared instance. Any other method, including none, counts as
        // masked and switches to plain.
        if(this.owner.appearancepossessblue.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
            this.owner.appearancepossessblue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // The cursor is put back at the end after each switch.
            this.owner.appearancepossessblue.setSelection(this.owner.appearancepossessblue.getText().length());
            this.owner.touristbottle.setBackgroundResource(R.drawable.hw_eye_open);
        }else{
            this.owner.appearancepossessblue.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.owner.appearancepossessblue.setSelection(this.owner.appearancepossessblue.getText().length());
            this.owner.touristbottle.setBackgroundResource(R.drawable.hw_eye_close);
        }
    }
}
