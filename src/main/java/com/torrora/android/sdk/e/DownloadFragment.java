/*
 * Lays out the store-update page and hands each button, go-download, cancel and close, to a
 * listener that holds this fragment.
 */
package com.torrora.android.sdk.e;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.shineknitseriously.CancelClickListener;
import com.torrora.android.sdk.shineknitseriously.CloseFragmentListener;
import com.torrora.android.sdk.shineknitseriously.GoDownloadListener;

/**
 * Store page of the update: sends the player to the store page of packageName.
 */
public class DownloadFragment extends BaseFragment {
    public String tag = "QGDownloadFragment";
    /**
     * Public and never set in this class, so it starts as null.
     */
    public String packageName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager attaches the view itself.
        View view = inflater.inflate(R.layout.qg_fragment_store_update, container, false);
        view.findViewById(R.id.qg_btn_go_download).setOnClickListener(new GoDownloadListener(this));
        view.findViewById(R.id.qg_btn_cancel).setOnClickListener(new CancelClickListener(this));
        view.findViewById(R.id.fl_close).setOnClickListener(new CloseFragmentListener(this));
        return view;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets the host handle Back itself.
        return false;
    }
}
