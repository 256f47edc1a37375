/*
 * Builds the Japan login panel. After inflating its layout it creates the Facebook, Google, Line
 * and Twitter sign-in helpers, each given a signInCallback carrying that provider's openType. It
 * then attaches a key or click listener, built with this fragment, to the root view and to each
 * control. The helpers are public fields, so those listeners can reach them through the fragment.
 * Activity results go to the Facebook and Google helpers after the base handling.
 */
package com.torrora.android.sdk.g;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.diseasefamiliarsafe.JapanBackKeyListener;
import com.torrora.android.sdk.diseasefamiliarsafe.JapanCloseClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.JapanEmailClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.JapanFacebookClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.JapanGoogleClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.JapanGuestClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.JapanLineClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.JapanTwitterClickListener;
import com.torrora.android.sdk.tamisesartistphase.LineLogin;
import com.torrora.android.sdk.tamisesartistphase.TwitterLogin;

/**
 * The login panel for Japan ("LoginFragmentJapan"): guest, email, Facebook, Google, Line, Twitter.
 */
public class LoginFragmentJapan extends LoginFlow {
    public View rootView;
    public com.torrora.android.sdk.tamisesartistphase.FacebookLogin facebookLogin;
    public com.torrora.android.sdk.tamisesartistphase.GoogleLogin googleLogin;
    public LineLogin lineLogin;
    public TwitterLogin twitterLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hw_fragment_login_japan, container, false);
        facebookLogin = new com.torrora.android.sdk.tamisesartistphase.FacebookLogin();
        // The openType strings are "6" for Facebook, "8" for Google, "11" for Line and "10" for
        // Twitter, the same codes the other regional panels use for these providers.
        facebookLogin.setListener(signInCallback("6"));
        googleLogin = new com.torrora.android.sdk.tamisesartistphase.GoogleLogin();
        googleLogin.init(getActivity(), signInCallback("8"));
        lineLogin = new LineLogin(signInCallback("11"));
        twitterLogin = new TwitterLogin(signInCallback("10"));

        // Being focusable in touch mode and then requesting focus lets the root view receive key
        // events, which is how JapanBackKeyListener sees Back.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new JapanBackKeyListener(this));
        // fl_close, tv_guest and the provider buttons each get a listener holding this fragment.
        // The layout must define every one of these ids, or findViewById returns null and
        // setOnClickListener throws.
        rootView.findViewById(R.id.fl_close).setOnClickListener(new JapanCloseClickListener(this));
        rootView.findViewById(R.id.tv_guest).setOnClickListener(new JapanGuestClickListener(this));
        rootView.findViewById(R.id.tv_email).setOnClickListener(new JapanEmailClickListener(this));
        rootView.findViewById(R.id.tv_facebook).setOnClickListener(new JapanFacebookClickListener(this));
        rootView.findViewById(R.id.tv_google).setOnClickListener(new JapanGoogleClickListener(this));
        rootView.findViewById(R.id.tv_line).setOnClickListener(new JapanLineClickListener(this));
        rootView.findViewById(R.id.tv_twitter).setOnClickListener(new JapanTwitterClickListener(this));
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both helpers get every result, with no requestCode filtering here. This relies on
        // onCreateView having already created them.
        facebookLogin.handleActivityResult(requestCode, resultCode, data);
        // The Google helper is not given the resultCode.
        googleLogin.handleActivityResult(requestCode, data);
    }
}
