/*
 * Builds the Korea login panel. It inflates the Korea layout, then creates Facebook, Google, Line,
 * Naver and Apple sign-in helpers, each reporting through a signInCallback tagged with that
 * provider's openType. Every control gets a click listener constructed with this fragment, and
 * Back is caught by a key listener on the focused root view. Only the Facebook and Google helpers
 * receive activity results.
 */
package com.torrora.android.sdk.g;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.diseasefamiliarsafe.FacebookClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.KoreaAppleClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.KoreaBackKeyListener;
import com.torrora.android.sdk.diseasefamiliarsafe.KoreaCloseClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.KoreaFreePlayClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.KoreaGoogleClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.KoreaLineClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NaverClickListener;
import com.torrora.android.sdk.tamisesartistphase.AppleLogin;
import com.torrora.android.sdk.tamisesartistphase.LineLogin;
import com.torrora.android.sdk.tamisesartistphase.NaverLogin;

/**
 * The login panel for Korea ("LoginFragmentKorea"): free play, Facebook, Google, Line, Naver, Apple.
 */
public class LoginFragmentKorea extends LoginFlow {
    public View rootView;
    public com.torrora.android.sdk.tamisesartistphase.FacebookLogin facebookLogin;
    public com.torrora.android.sdk.tamisesartistphase.GoogleLogin googleLogin;
    public LineLogin lineLogin;
    public NaverLogin naverLogin;
    public AppleLogin appleLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hw_fragment_login_korea, container, false);
        facebookLogin = new com.torrora.android.sdk.tamisesartistphase.FacebookLogin();
        // Facebook is "6", Google "8" and Line "11", as on the other panels; Naver uses "9" and
        // Apple "16".
        facebookLogin.setListener(signInCallback("6"));
        googleLogin = new com.torrora.android.sdk.tamisesartistphase.GoogleLogin();
        googleLogin.init(getActivity(), signInCallback("8"));
        lineLogin = new LineLogin(signInCallback("11"));
        naverLogin = new NaverLogin(signInCallback("9"));
        appleLogin = new AppleLogin(signInCallback("16"));

        // The root view must hold focus in touch mode for KoreaBackKeyListener to receive the Back
        // key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new KoreaBackKeyListener(this));
        rootView.findViewById(R.id.fl_close).setOnClickListener(new KoreaCloseClickListener(this));
        // The free-play control replaces the guest control of the other panels. Every id here must
        // exist in hw_fragment_login_korea, or the lookup returns null and the call throws.
        rootView.findViewById(R.id.tv_free_play).setOnClickListener(new KoreaFreePlayClickListener(this));
        // Facebook uses the shared FacebookClickListener, while the other providers on this panel
        // have Korea-specific listeners.
        rootView.findViewById(R.id.tv_facebook).setOnClickListener(new FacebookClickListener(this));
        rootView.findViewById(R.id.tv_google).setOnClickListener(new KoreaGoogleClickListener(this));
        rootView.findViewById(R.id.tv_line).setOnClickListener(new KoreaLineClickListener(this));
        rootView.findViewById(R.id.tv_naver).setOnClickListener(new NaverClickListener(this));
        rootView.findViewById(R.id.tv_apple).setOnClickListener(new KoreaAppleClickListener(this));
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed to both helpers without checking requestCode, so onCreateView must
        // have run first; the Line, Naver and Apple helpers get nothing from here.
        facebookLogin.handleActivityResult(requestCode, resultCode, data);
        googleLogin.handleActivityResult(requestCode, data);
    }
}
