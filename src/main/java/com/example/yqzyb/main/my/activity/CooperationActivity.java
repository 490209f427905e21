/*
 * Opens cooperation.html under UrlHelper's base url in WebViewActivity with a fixed toolbar title;
 * both overrides ignore any intent extras.
 */
package com.example.yqzyb.main.my.activity;

import com.example.yqzyb.helper.UrlHelper;
import com.example.yqzyb.main.loan.activity.WebViewActivity;

public class CooperationActivity extends WebViewActivity {

    @Override
    protected String getUrl() {
        return UrlHelper.getInstance().getBaseUrl() + "cooperation.html";
    }

    @Override
    protected String getTitleText() {
        return "商务合作";
    }
}
