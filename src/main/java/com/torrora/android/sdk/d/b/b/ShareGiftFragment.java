/*
 * Fragment that shows either a WebView or a static image from one layout, chosen by showWebView
 * when the activity is created. Nothing here loads a page into the WebView.
 */
package com.torrora.android.sdk.d.b.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.e.BaseFragment;

public class ShareGiftFragment extends BaseFragment {

    public View rootView;
    public WebView webView;
    /**
     * Must be set before onActivityCreated runs; a later change does not alter which view was made
     * visible.
     */
    public boolean showWebView = true;

    public static final int DEFAULT_VALUE = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hw_fragment_share_gift, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (showWebView) {
            webView = rootView.findViewById(R.id.hw_webview);
            webView.setVisibility(View.VISIBLE);

            WebSettings settings = webView.getSettings();
            // 设置此属性， 可任意比例缩放。
            settings.setUseWideViewPort(true);
            // 缩放到屏幕的大小
            settings.setLoadWithOverviewMode(true);
        } else {
            // With showWebView false the WebView is never looked up, so webView stays null.
            rootView.findViewById(R.id.hw_share_image).setVisibility(View.VISIBLE);
        }

    }

    public boolean onBackPressed() {
        return false;
    }
}
