package com.torrora.android.sdk.diseasefamiliarsafe;

import android.view.View;

import com.torrora.android.sdk.g.c;

public class NormalApartmentClickListener implements View.OnClickListener {
    public final c fragment;

    public NormalApartmentClickListener(c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.apartmentbasketgrace.login(fragment.getActivity());
    }
}
