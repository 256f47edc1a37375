/*
 * Shows an SDK web page with JavaScript on, either a remote page or inline HTML, under a close
 * button handled by WebViewCloseClickListener.
 */
package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.base.BaseActivity;

/**
 * Web page of the SDK: extra "url" opens that page; "type" 1 shows the text in "data" under
 * "title" (the user agreement).
 */
public class HWWebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_webview);
        findViewById(R.id.fl_close).setOnClickListener(new WebViewCloseClickListener(this));
        TextView titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.hw_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // A missing "type" reads as 0, so any value but 1 loads the "url" extra and leaves the
        // title view as the layout sets it.
        if (getIntent().getIntExtra("type", 0) == 1) {
            titleView.setText(getIntent().getStringExtra("title"));
            // With a null base URL and the text/html type, the data string is rendered as a page
            // of its own, decoded as UTF-8.
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("data"), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
