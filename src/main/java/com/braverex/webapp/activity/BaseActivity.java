/*
 * Shared base for the app's screens: a toolbar, a WebView and an optional navigation drawer whose
 * menu opens the settings or notifications screen. Subclasses must call initToolbar and bindViews
 * after setting their layout, before any other method, because the rest read the action bar and
 * the webView and drawer fields those calls fill. Two flags change navigation. mainPage turns the
 * home button into a drawer toggle. fromPush makes Back start MainActivity and finish this screen.
 */
package com.braverex.webapp.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ShariifDataServiceYooltech.R;

import app.web.core.util.NavigationHelper;

public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private WebView webView;
    private DrawerLayout drawer;
    private boolean mainPage;
    private boolean fromPush;

    public void initToolbar() {
        setSupportActionBar(findViewById(R.id.toolBar));
    }

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    public void enableBackButton() {
        // Unlike setToolbarTitle this does not check for an action bar, so it needs initToolbar
        // first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void bindViews() {
        webView = findViewById(R.id.webView);
        drawer = findViewById(R.id.drawer);
        // Only layouts that contain R.id.drawer get the menu listener; in others the drawer stays
        // null and no drawer method may be reached.
        if (drawer != null) {
            ((NavigationView) findViewById(R.id.navigation)).setNavigationItemSelectedListener(this);
            // Locked closed only stops the swipe gesture; openDrawer can still open the drawer
            // from the home button.
            setDrawerEnabled(false);
        }
    }

    public void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadHtml(String html) {
        // With the asset folder as base URL, relative links and images in the HTML resolve to
        // files bundled in the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    public WebView getWebView() {
        return webView;
    }

    public void resumeWebView() {
        webView.onResume();
    }

    public void setMainPage(boolean mainPage) {
        this.mainPage = mainPage;
        if (mainPage) {
            enableBackButton();
            // The drawer-arrow icon replaces the back arrow on the main page, matching the
            // drawer-opening branch in onOptionsItemSelected.
            getSupportActionBar().setHomeAsUpIndicator(new DrawerArrowDrawable(this));
        }
    }

    public void setDrawerEnabled(boolean enabled) {
        drawer.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void setFromPush(boolean fromPush) {
        this.fromPush = fromPush;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawer.closeDrawers();
        // Every menu item other than nav_settings opens the notifications screen. false keeps this
        // screen under the new one.
        NavigationHelper.getInstance().openActivity(this,
                item.getItemId() == R.id.nav_settings ? SettingsActivity.class : NotificationActivity.class, false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home)
            return super.onOptionsItemSelected(item);
        // The home button opens the drawer on the main page and acts as Back elsewhere, which also
        // routes through the fromPush check.
        if (mainPage)
            drawer.openDrawer(GravityCompat.START);
        else
            onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // A screen opened with fromPush set goes to the main screen on Back instead of to whatever
        // lies beneath it.
        if (fromPush)
            NavigationHelper.getInstance().openActivity(this, MainActivity.class, true);
        else
            super.onBackPressed();
    }
}
