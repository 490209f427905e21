/*
 * Shows an about screen with a fixed toolbar title and the app's version name. The layout comes
 * from the xUtils ContentView annotation and the views from ViewInject, so both ids must exist in
 * activity_about.
 */
package com.example.yqzyb.main.my.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.example.yqzyb.BaseActivity;
import com.example.yqzyb.MyApplication;
import com.example.yqzyb.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_about)
public class AboutActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_version)
    private TextView tv_version;

    @Override
    protected void initView() {
        initToolbar(toolbar, "关于我们");
        // Takes the version from MyApplication.getVersionName with this activity as context and
        // adds the label before it.
        tv_version.setText("版本 " + MyApplication.getVersionName(this));
    }

    @Override
    protected void initListener() {
    }
}
