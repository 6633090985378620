/*
 * Shows one web page full screen. onCreate reads the title and url extras, hides the status bar
 * and inflates the main layout, then sets up the inherited web view, loads the url and reports it
 * to analytics. The steps must run in that order, because loadPage uses the fields that readIntent
 * fills and the views that bindViews attaches.
 */
package com.braverex.webapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.ShariifDataServiceYooltech.R;

import app.web.core.util.AnalyticsHelper;

public class FullScreenActivity extends BaseActivity {
    private Activity activity;
    private Context context;

    private String title;
    private String url ;


    private void loadPage() {
        setToolbarTitle(title);
        setupWebView();
        loadUrl(url);
        AnalyticsHelper.getInstance(context).trackPage(url);
    }

    private void readIntent() {
        activity = this;                                    //Activity
        context = activity.getApplicationContext();         //Context

        Intent intent = getIntent();
        // Each extra is copied only when it is present, so a missing one leaves its field null,
        // and that null is then passed to setToolbarTitle and loadUrl.
        if (intent != null && intent.hasExtra("title")) {
            this.title = intent.getStringExtra("title");
        }

        if (intent != null && intent.hasExtra("url")) {
            this.url = intent.getStringExtra("url");
        }
    }

    private void initViews() {
        // The same constant is passed as both value and mask, so only the fullscreen flag is
        // switched on and the other window flags keep their state.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        bindViews();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        initViews();
        loadPage();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
