/*
 * Dialog that shows one text, passed in the arguments under "content", in a title-less transparent
 * window. onCreate reads the text, onCreateView inflates the layout, and onActivityCreated fills
 * the TextView and attaches a touch listener that is given this fragment.
 */
package com.torrora.android.sdk.d.b.b;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torrora.android.sdk.R;

import java.lang.ref.WeakReference;

public class InfoDialogFragment extends DialogFragment {
    public String content;
    public View rootView;

    /**
     * Holds the fragment only weakly, so a pending message does not keep it in memory; any message
     * it handles dismisses the fragment if it still exists.
     */
    public static class DismissHandler extends Handler {
        public WeakReference<InfoDialogFragment> fragmentRef;

        public DismissHandler(InfoDialogFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            InfoDialogFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Allows dismissal even after the host has saved its state.
                fragment.dismissAllowingStateLoss();
            }

        }
    }

    public InfoDialogFragment() {
        new DismissHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.QGTransparent);

        Bundle bundle = getArguments();
        // Without arguments content stays null.
        if (bundle != null) {
            content = bundle.getString("content");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hw_dialog_fragment_info, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // rootView was set in onCreateView, which runs before this method.
        TextView contentTextView = rootView.findViewById(R.id.hw_dialog_fragment_content);
        contentTextView.setText(content);

        // The listener receives the fragment itself rather than the view.
        rootView.setOnTouchListener(new com.torrora.android.sdk.idealpictureimpossible.fishermanpassioninvent.fishermanpassioninvent.InfoDialogTouchListener(this));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
