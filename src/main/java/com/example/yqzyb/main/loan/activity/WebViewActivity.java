package com.example.yqzyb.main.loan.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.yqzyb.BaseActivity;
import com.example.yqzyb.R;

public class WebViewActivity extends BaseActivity {

    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_webview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getTitleText());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    @Override
    protected void initListener() {
    }
}
