/*
 * Eagerly created singleton. getBaseUrl reads R.string.base_url through MyApplication.getInstance,
 * so it works only after the application's onCreate has run.
 */
package com.example.yqzyb.helper;

import com.example.yqzyb.MyApplication;
import com.example.yqzyb.R;

public class UrlHelper {

    private static UrlHelper instance = new UrlHelper();

    public static UrlHelper getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return MyApplication.getInstance().getString(R.string.base_url);
    }
}
