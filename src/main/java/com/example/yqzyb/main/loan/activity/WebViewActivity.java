/*
 * Shows a web page in a WebView under a toolbar. The page and title come from getUrl and
 * getTitleText, which read the "url" and "title" intent extras unless a subclass overrides them.
 */
package com.example.yqzyb.main.loan.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.yqzyb.BaseActivity;
import com.example.yqzyb.R;

public class WebViewActivity extends BaseActivity {

    /**
     * Subclasses override this to load a fixed page instead of the intent's url.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbar(toolbar, getTitleText());
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this view instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    @Override
    protected void initListener() {
    }
}
