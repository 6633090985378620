/*
 * Loads a page named by the intent extras in the inherited web view and searches within it. The
 * toolbar SearchView sends queries to QueryTextListener, the left and right arrows go to
 * PreviousClickListener and NextClickListener, and the web view's find results go to
 * FindResultListener. webView is assigned only in loadPage, so setListeners must run after it.
 */
package com.braverex.webapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ShariifDataServiceYooltech.R;

public class SearchActivity extends BaseActivity {

    private String title;
    private String url ;

    private Activity activity;
    private Context context;
    private ImageButton rightArrow;
    private ImageButton leftArrow;
    TextView countView;
    WebView webView;

    private void initViews() {
        setContentView(R.layout.activity_search);
        leftArrow = findViewById(R.id.leftArrow);
        rightArrow = findViewById(R.id.rightArrow);
        countView = findViewById(R.id.countView);
        initToolbar();
        enableBackButton();
        bindViews();
    }

    private void loadPage() {
        setToolbarTitle(title);
        setupWebView();
        loadUrl(url);
        webView = getWebView();
    }

    private void setListeners(){
        leftArrow.setOnClickListener(new PreviousClickListener(this));
        rightArrow.setOnClickListener(new NextClickListener(this));
        webView.setFindListener(new FindResultListener(this));
   }

    private void readIntent() {
        activity = this;                     //Activity
        context = activity.getApplicationContext();         //Context

        // A missing extra leaves title or url null, and that null reaches setToolbarTitle and
        // loadUrl.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("title")) {
            this.title = intent.getStringExtra("title");
        }

        if (intent != null && intent.hasExtra("url")) {
            this.url = intent.getStringExtra("url");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        initViews();
        loadPage();
        setListeners();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setQueryHint(getString(R.string.search));
        // QueryHintRunnable runs with the search view about 200 ms after the menu is built.
        searchView.postDelayed(new QueryHintRunnable(this,searchView), 200);
        searchView.setOnQueryTextListener(new QueryTextListener(this));

        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:// Respond to the action bar's Up/Home button
                this.finish();
                return true;
            // Returning true consumes the tap on the search item, and typing is handled by the
            // SearchView's own listener.
            case R.id.action_search: {
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
