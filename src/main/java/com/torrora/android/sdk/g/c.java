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
import com.torrora.android.sdk.diseasefamiliarsafe.NormalApartmentClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalBackClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalFacebookClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalFacebookNewClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalLoginClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalShowPanelClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalSouthvideoClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalSpermathecasrearClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalSubmitClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.NormalWholeillClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.ShowPromptClickListener;
import com.torrora.android.sdk.diseasefamiliarsafe.SubmitClickListener;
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
public class c extends LoginFlow {
    public View rootView;
    public EmailInputHelper disputepenetrate;
    /** The login button. */
    public TextView touristbottle;
    /** The CD key field. */
    public EditText propertymesoblast;
    public com.torrora.android.sdk.tamisesartistphase.FacebookLogin reservemenddisk;
    public com.torrora.android.sdk.tamisesartistphase.GoogleLogin googleLogin;
    public TwitterLogin southvideo;
    public NaverLogin spermathecasrear;
    public PlayGamesLogin wholeill;
    public VkLogin apartmentbasketgrace;
    public LineLogin mugblind;

    /** Starts the Google sign-in. */
    public static void lorberex(c fragment) {
        fragment.googleLogin.login(fragment.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hw_fragment_login_normal, container, false);
        reservemenddisk = new com.torrora.android.sdk.tamisesartistphase.FacebookLogin();
        reservemenddisk.setListener(signInCallback("6"));
        googleLogin = new com.torrora.android.sdk.tamisesartistphase.GoogleLogin();
        googleLogin.init(getActivity(), signInCallback("8"));
        southvideo = new TwitterLogin(signInCallback("10"));
        spermathecasrear = new NaverLogin(signInCallback("9"));
        wholeill = new PlayGamesLogin(signInCallback("17"));
        apartmentbasketgrace = new VkLogin(signInCallback("14"));
        mugblind = new LineLogin(signInCallback("11"));

        disputepenetrate = new EmailInputHelper(getActivity(), rootView);
        touristbottle = disputepenetrate.loginText;
        propertymesoblast = rootView.findViewById(R.id.et_cdkey);

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyListener(this));
        rootView.findViewById(R.id.fl_close).setOnClickListener(new BackClickListener(this));
        touristbottle.setOnClickListener(new NormalLoginClickListener(this));
        rootView.findViewById(R.id.tv_register).setOnClickListener(new NormalShowPanelClickListener(this));
        rootView.findViewById(R.id.tv_forget_password).setOnClickListener(new ShowPromptClickListener(this));
        rootView.findViewById(R.id.tv_cdkey).setOnClickListener(new CdKeyClickListener(this));
        rootView.findViewById(R.id.tv_guest).setOnClickListener(new NormalBackClickListener(this));
        rootView.findViewById(R.id.tv_facebook_new).setOnClickListener(new NormalFacebookNewClickListener(this));
        rootView.findViewById(R.id.tv_facebook).setOnClickListener(new NormalFacebookClickListener(this));
        rootView.findViewById(R.id.tv_google_new).setOnClickListener(new GoogleClickListener(this));
        rootView.findViewById(R.id.tv_google).setOnClickListener(new NormalSubmitClickListener(this));
        rootView.findViewById(R.id.tv_twitter).setOnClickListener(new NormalSouthvideoClickListener(this));
        rootView.findViewById(R.id.tv_line).setOnClickListener(new SubmitClickListener(this));
        rootView.findViewById(R.id.tv_naver).setOnClickListener(new NormalSpermathecasrearClickListener(this));
        rootView.findViewById(R.id.tv_vk).setOnClickListener(new NormalApartmentClickListener(this));
        rootView.findViewById(R.id.tv_play).setOnClickListener(new NormalWholeillClickListener(this));
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reservemenddisk.handleActivityResult(requestCode, resultCode, data);
        googleLogin.handleActivityResult(requestCode, data);
    }
}
