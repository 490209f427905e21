/*
 * Base for the app's activities: onCreate runs xUtils injection, then the subclass's initView,
 * then its initListener, always in that order. Helpers set up a toolbar whose back arrow finishes
 * the screen, and show short toasts.
 */
package com.example.yqzyb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.xutils.x;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first so the content view and the injected fields exist before
        // initView uses them.
        x.view().inject(this);
        initView();
        initListener();
    }

    protected abstract void initView();

    protected abstract void initListener();

    /** Toolbar with the title and a back arrow that closes the screen. */
    protected void initToolbar(Toolbar toolbar, String title) {
        // setSupportActionBar must come before getSupportActionBar, which has no toolbar to return
        // until then.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void Toast(String text) {
        android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show();
    }
}
