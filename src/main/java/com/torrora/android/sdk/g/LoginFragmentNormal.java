/*
 * Builds the general login panel. It creates the Facebook, Google, Twitter, Naver, Play Games, VK
 * and Line helpers through signInCallback, then sets up an EmailInputHelper over the inflated view
 * and takes its login text view as loginButton. Each control, including register, forgot password,
 * CD key and guest, gets a listener built with this fragment. Those listeners reach the helpers
 * and fields through the public members. As on the other panels, activity results go only to the
 * Facebook and Google helpers.
 */
package com.torrora.android.sdk.g;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.diseasefamiliarsafe.BackClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.BackKeyListener;
import com.torrora.android.sdk.diseasefamiliarsafe.CdKeyClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.GoogleClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalVkClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalGuestClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalFacebookClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalFacebookNewClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalLoginClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalRegisterClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalTwitterClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalNaverClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalGoogleClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalPlayGamesClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalForgotPasswordClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalLineClickListener;
import com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight.EmailInputHelper;
import com.torrora.android.sdk.tamisesartistphase.LineLogin;
import com.torrora.android.sdk.tamisesartistphase.NaverLogin;
import com.torrora.android.sdk.tamisesartistphase.PlayGamesLogin;
import com.torrora.android.sdk.tamisesartistphase.TwitterLogin;
import com.torrora.android.sdk.tamisesartistphase.VkLogin;

/**
 * The email login panel ("QGLoginFragment"): email and password, register, forgot password, CD key,
 * guest, and the third-party sign-ins.
 */
public class LoginFragmentNormal extends LoginFlow {
    public View rootView;
    public EmailInputHelper emailInputHelper;
    /** The login button. */
    public TextView loginButton;
    /** The CD key field. */
    public EditText propertymesoblast;
    public com.torrora.android.sdk.tamisesartistphase.FacebookLogin facebookLogin;
    public com.torrora.android.sdk.tamisesartistphase.GoogleLogin googleLogin;
    public TwitterLogin twitterLogin;
    public NaverLogin naverLogin;
    public PlayGamesLogin playGamesLogin;
    public VkLogin vkLogin;
    public LineLogin lineLogin;

    /** Starts the Google sign-in. */
    public static void startGoogleLogin(LoginFragmentNormal fragment) {
        fragment.googleLogin.login(fragment.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hw_fragment_login_normal, container, false);
        facebookLogin = new com.torrora.android.sdk.tamisesartistphase.FacebookLogin();
        facebookLogin.setListener(signInCallback("6"));
        googleLogin = new com.torrora.android.sdk.tamisesartistphase.GoogleLogin();
        googleLogin.init(getActivity(), signInCallback("8"));
        twitterLogin = new TwitterLogin(signInCallback("10"));
        naverLogin = new NaverLogin(signInCallback("9"));
        // "17" for Play Games and "14" for VK appear only on this panel; the remaining codes match
        // the regional panels.
        playGamesLogin = new PlayGamesLogin(signInCallback("17"));
        vkLogin = new VkLogin(signInCallback("14"));
        lineLogin = new LineLogin(signInCallback("11"));

        // EmailInputHelper is given the inflated root view, so it has to come after the inflate
        // call.
        emailInputHelper = new EmailInputHelper(getActivity(), rootView);
        loginButton = emailInputHelper.loginText;
        propertymesoblast = rootView.findViewById(R.id.et_cdkey);

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyListener(this));
        rootView.findViewById(R.id.fl_close).setOnClickListener(new BackClickListener(this));
        // The handler goes on the helper's loginText view, which is the same view stored in
        // loginButton.
        loginButton.setOnClickListener(new NormalLoginClickListener(this));
        rootView.findViewById(R.id.tv_register).setOnClickListener(new NormalRegisterClickListener(this));
        rootView.findViewById(R.id.tv_forget_password).setOnClickListener(new NormalForgotPasswordClickListener(this));
        rootView.findViewById(R.id.tv_cdkey).setOnClickListener(new CdKeyClickListener(this));
        rootView.findViewById(R.id.tv_guest).setOnClickListener(new NormalGuestClickListener(this));
        // Facebook and Google each have two controls, tv_facebook_new with tv_facebook and
        // tv_google_new with tv_google, and each of the four gets its own listener.
        rootView.findViewById(R.id.tv_facebook_new).setOnClickListener(new NormalFacebookNewClickListener(this));
        rootView.findViewById(R.id.tv_facebook).setOnClickListener(new NormalFacebookClickListener(this));
        rootView.findViewById(R.id.tv_google_new).setOnClickListener(new GoogleClickListener(this));
        rootView.findViewById(R.id.tv_google).setOnClickListener(new NormalGoogleClickListener(this));
        rootView.findViewById(R.id.tv_twitter).setOnClickListener(new NormalTwitterClickListener(this));
        rootView.findViewById(R.id.tv_line).setOnClickListener(new NormalLineClickListener(this));
        rootView.findViewById(R.id.tv_naver).setOnClickListener(new NormalNaverClickListener(this));
        rootView.findViewById(R.id.tv_vk).setOnClickListener(new NormalVkClickListener(this));
        rootView.findViewById(R.id.tv_play).setOnClickListener(new NormalPlayGamesClickListener(this));
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Twitter, Naver, Play Games, VK and Line helpers receive no activity results from
        // this method.
        facebookLogin.handleActivityResult(requestCode, resultCode, data);
        googleLogin.handleActivityResult(requestCode, data);
    }
}
