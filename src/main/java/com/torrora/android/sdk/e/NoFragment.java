/*
 * Inflates the qg_fragment_no layout without attaching it, and gives its qg_btn_no button a
 * NoButtonClickListener built around this fragment. onBackPressed always returns false, and the
 * public tag string is not read in this class.
 */
package com.torrora.android.sdk.e;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.shineknitseriously.NoButtonClickListener;

/**
 * A page whose "No" closes the screen it is on.
 */
public class NoFragment extends BaseFragment {
    public String tag = "QGNoFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qg_fragment_no, container, false);
        view.findViewById(R.id.qg_btn_no).setOnClickListener(new NoButtonClickListener(this));
        return view;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
