/*
 * Shows a waiting dialog that the user cannot dismiss, with an optional prompt line. show stores
 * the message and adds the fragment under the tag "waiting". onCreateView then inflates the layout
 * and hides the prompt when the message is null or empty. Releasing the back key calls onBack on
 * the host activity if it implements OnBackListener, while the dialog itself stays open.
 */
package com.torrora.android.sdk.e;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrora.android.sdk.R;

public class WaitingDialogFragment extends DialogFragment {

    /**
     * May be set to null through show; TextUtils.isEmpty treats null and "" alike, so both hide
     * the prompt.
     */
    public String message = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Drops the dialog title and applies the transparent style from resources.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTransparentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.hw_dialog_prompt_waiting, container);
        TextView promptTv = dialogView.findViewById(R.id.tv_title);

        if (TextUtils.isEmpty(message)) {
            promptTv.setVisibility(View.GONE);
        } else {
            promptTv.setVisibility(View.VISIBLE);
            promptTv.setText(message);
        }
        // With cancelable off, back and outside touches no longer close the dialog, so the key
        // listener below is the only way back presses reach the activity.
        setCancelable(false);
        // getDialog returns null when the fragment is not shown as a dialog, and then no key
        // listener is set.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Acting only on the back key's ACTION_UP keeps one press from calling onBack
                    // twice, once for down and once for up.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                            && getActivity() instanceof OnBackListener) {
                        Log.d("QGWaitingDialog", "onBack");
                        ((OnBackListener) getActivity()).onBack();
                    }
                    // Returning false leaves the event unconsumed; the dialog still stays open
                    // because it is not cancelable.
                    return false;
                }
            });
        }
        return dialogView;
    }

    @Override
    public void show(FragmentManager fragmentManager, @Nullable String message) {
        this.message = message;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, "waiting");
        transaction.commitAllowingStateLoss();
    }


    /**
     * Implemented by the host activity to receive back-key releases while the dialog is showing.
     */
    public interface OnBackListener {
        void onBack();
    }
}
