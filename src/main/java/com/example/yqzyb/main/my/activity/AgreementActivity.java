/*
 * Reuses WebViewActivity unchanged, so the page and title still come from the "url" and "title"
 * intent extras.
 */
package com.example.yqzyb.main.my.activity;

import com.example.yqzyb.main.loan.activity.WebViewActivity;

public class AgreementActivity extends WebViewActivity {
}
