/*
 * Wires up an email-and-password login form found under rootView. It looks up each child view,
 * then attaches input filters, text watchers and click listeners, most of which receive this
 * helper and read or change its public fields. The popup-related listeners share popupWindow and
 * emailHistory through this object. The constructor also prefills the email field from the stored
 * account cache. A global-layout listener on the window's decor view moves focus to a placeholder
 * text view when the visible area grows.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrora.android.sdk.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmailInputHelper {
    public Activity activity;
    public View rootView = null;
    public View decorView = null;

    public LinearLayout emailLayout;
    public ImageView emailAlertIcon;
    public TextView emailTipsText;
    public EditText emailEdit;
    public ImageView emailClearIcon;
    public TextView loginText;
    public LinearLayout passwordLayout;
    public ImageView passwordAlertIcon;
    public TextView passwordTipsText;
    public EditText passwordEdit;
    public ImageView passwordEyeIcon;
    public ImageView passwordClearIcon;
    public boolean flag;
    public TextView focusText;
    public FrameLayout emailMoreLayout;
    public ImageView emailMoreIcon;

    public PopupWindow popupWindow;
    /**
     * Emails from the stored account cache that pass the validity check, kept in cache order. The
     * item-remove listener deletes entries from it and clears it when the last row goes.
     */
    public List<String> emailHistory;

    public EmailInputHelper(Activity activity, View rootView) {
        emailLayout = null;
        emailAlertIcon = null;
        emailTipsText = null;
        emailEdit = null;
        emailClearIcon = null;
        loginText = null;
        passwordLayout = null;
        passwordAlertIcon = null;
        passwordTipsText = null;
        passwordEdit = null;
        passwordEyeIcon = null;
        passwordClearIcon = null;
        flag = false;
        focusText = null;
        emailHistory = new ArrayList<>();
        this.activity = activity;
        this.rootView = rootView;
        // The decor view comes from the activity's window rather than rootView, so the layout
        // listener measures the whole window's visible frame.
        decorView = activity.getWindow().getDecorView();
        emailLayout = rootView.findViewById(R.id.ll_email);
        emailAlertIcon = rootView.findViewById(R.id.iv_email_alert);
        emailTipsText = rootView.findViewById(R.id.tv_tips_email);
        emailEdit = rootView.findViewById(R.id.et_email);
        emailClearIcon = rootView.findViewById(R.id.iv_email_clear);
        loginText = rootView.findViewById(R.id.tv_login);
        passwordLayout = rootView.findViewById(R.id.ll_password);
        passwordAlertIcon = rootView.findViewById(R.id.iv_password_alert);
        passwordTipsText = rootView.findViewById(R.id.tv_tips_password);
        passwordEdit = rootView.findViewById(R.id.et_password);
        // Resets the field to the default typeface so the password text uses the same font as the
        // other fields.
        passwordEdit.setTypeface(Typeface.DEFAULT);
        passwordEyeIcon = rootView.findViewById(R.id.iv_password_eye);
        passwordClearIcon = rootView.findViewById(R.id.iv_password_clear);
        focusText = rootView.findViewById(R.id.tv_focus);

        emailMoreLayout = rootView.findViewById(R.id.fl_email_more);
        emailMoreIcon = rootView.findViewById(R.id.iv_email_more);

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutFocusListener(decorView, focusText));

        // One instance serves both fields because it only reacts to gaining focus and never checks
        // which view fired.
        EmailFocusChangeListener focusListener = new EmailFocusChangeListener(this);
        emailEdit.setOnFocusChangeListener(focusListener);
        passwordEdit.setOnFocusChangeListener(focusListener);

        // CharacterFilter runs before the length limit. Passwords are capped at 20 characters,
        // emails at 50.
        passwordEdit.setFilters(new InputFilter[]{new CharacterFilter(), new InputFilter.LengthFilter(20)});
        emailEdit.setFilters(new InputFilter[]{new CharacterFilter(), new InputFilter.LengthFilter(50)});

        emailEdit.addTextChangedListener(new AccountTextWatcher(this));
        emailEdit.setOnClickListener(new EmailEditClickListener(this));

        emailClearIcon.setOnClickListener(new ClearAccountListener(this));

        passwordEdit.addTextChangedListener(new LoginPasswordTextWatcher(this));
        // The eye listener is given the two views directly rather than this helper, so it does not
        // depend on any helper state.
        passwordEyeIcon.setOnClickListener(new PasswordVisibilityListener(passwordEdit, passwordEyeIcon));
        passwordClearIcon.setOnClickListener(new ClearInputListener(this));

        emailMoreLayout.setOnClickListener(new EmailMoreClickListener(this));

        com.torrora.android.sdk.store.AccountCache savedAccounts = com.torrora.android.sdk.store.AccountStore.Holder.INSTANCE.getCache();
        // All three checks must pass. Otherwise control falls through to the final line, which
        // hides the more button.
        if (savedAccounts != null
                && savedAccounts.accounts != null
                && !savedAccounts.accounts.isEmpty()) {
            // Addresses that fail the check are skipped, so emailHistory can be shorter than the
            // cached account list.
            Iterator<String> it = savedAccounts.accounts.iterator();
            while (it.hasNext()) {
                String email = it.next();
                if (rendalio.learningveil.rendalio.steatomatoustamarishardily.CommonUtils.isEmailValid(email)) {
                    emailHistory.add(email);
                }
            }
            // With zero valid emails, nothing is prefilled and the more button is hidden. With
            // one, it is prefilled and no dropdown is offered. With two or more, the first is
            // prefilled and the more button is shown and made clickable.
            if (emailHistory.size() == 0) {
                emailMoreLayout.setVisibility(View.GONE);
                return;
            } else if (emailHistory.size() == 1) {
                emailEdit.setText(emailHistory.get(0));
                emailMoreLayout.setVisibility(View.GONE);
                return;
            } else {
                emailMoreLayout.setVisibility(View.VISIBLE);
                emailMoreLayout.setClickable(true);
                emailMoreLayout.setFocusable(true);
                // The clear icon is hidden only in this branch, the one where the more button is
                // shown.
                emailClearIcon.setVisibility(View.GONE);
                emailEdit.setText(emailHistory.get(0));
                return;
            }
        }
        // Reached when there is no cache, no account list, or an empty account list.
        emailMoreLayout.setVisibility(View.GONE);
    }
}
