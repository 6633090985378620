/*
 * Robolectric tests that walk through the app's screens. They cover splash to main, the drawer,
 * the notification list, its details and their link, the empty list, the single-page and
 * full-screen pages, in-page search, and the settings switch. start brings an activity up to the
 * resumed, visible state. page builds an intent with the title and url extras those screens read.
 * started pops the next intent an activity started. idleFor advances the paused main looper's
 * clock so delayed posts run. Tests share the static MainActivity.serverUrl, so each test that
 * starts MainActivity sets it first.
 */
package com.braverex.webapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ShariifDataServiceYooltech.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** splashOpensMainWithHomePage is also the app's start (README). */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Only compared against what the shadow WebView records, never fetched.
     */
    private static final String URL = "https://example.org/prices";

    private static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so layouts are attached and
        // listeners wired before a test touches them.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static Intent page(Class<?> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("title", "Prices").putExtra("url", URL);
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls read two successive
        // starts, as the drawer test does.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void idleFor(long millis) {
        // Only tasks due within the given time run, so 2000 ms covers the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashOpensMainWithHomePage() {
        // A server given by the price.server system property can be used; otherwise the loopback
        // default on 8080 is tried.
        MainActivity.serverUrl = System.getProperty("price.server", "http://127.0.0.1:8080");
        SplashActivity splash = start(SplashActivity.class, null);
        idleFor(2000);
        assertTrue(splash.isFinishing());
        // MainActivity is started with the intent the splash screen sent.
        MainActivity main = start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        String page = shadowOf(main.getWebView()).getLastLoadDataWithBaseURL().data;
        // The loaded HTML must hold the app name as an h2 heading, contain no "{" character, and
        // show both call numbers.
        assertTrue(page.contains("<h2>" + main.getString(R.string.app_name) + "</h2>") && !page.contains("{"));
        assertTrue(page.contains(main.getString(R.string.CALL_NUMBER)) && page.contains(main.getString(R.string.CALL_NUMBER2)));
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
    }

    @Test
    public void drawerOpensNotificationsAndSettings() {
        // Port 1 on loopback gives a server that should refuse the price check.
        MainActivity.serverUrl = "http://127.0.0.1:1";
        MainActivity main = start(MainActivity.class, null);
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        NavigationView navigation = main.findViewById(R.id.navigation);
        // On the main page, home opens the drawer rather than going back.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idleFor(1000);
        drawer.computeScroll(); // the slide settles on drawing, which Robolectric does not do
        assertTrue(drawer.isDrawerVisible(navigation));
        // performIdentifierAction reaches onNavigationItemSelected through the listener set in
        // bindViews.
        navigation.getMenu().performIdentifierAction(R.id.nav_notifications, 0);
        assertEquals(NotificationActivity.class.getName(), started(main));
        navigation.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(), started(main));
    }

    @Test
    public void notificationsListOpensDetailsAndTheirLinks() {
        // org.json accepts the single quotes and unquoted keys. The second entry has no url, so it
        // is read with url "". commit writes before the list screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("notifications", Context.MODE_PRIVATE).edit().putString("items",
                "[{title:'Offer',message:'New prices',url:'" + URL + "'},{title:'Notice',message:'Closed'}]").commit();
        NotificationActivity list = start(NotificationActivity.class, null);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // The rows exist because setup made the activity visible. Child 1 is the second stored
        // entry.
        assertEquals("Closed", ((TextView) recycler.getChildAt(1).findViewById(R.id.message)).getText().toString());

        // The click goes through the adapter to NotificationItemClickListener, which starts the
        // details screen with the first item's extras.
        recycler.getChildAt(0).performClick();
        NotificationDetailsActivity details = start(NotificationDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("New prices", ((TextView) details.findViewById(R.id.message)).getText().toString());
        details.findViewById(R.id.linkButton).performClick();
        assertEquals(URL, shadowOf(details).getNextStartedActivity().getStringExtra("url"));

        recycler.getChildAt(1).performClick();
        details = start(NotificationDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        // The entry stored without a url gives a details screen whose link button is disabled.
        assertFalse(details.findViewById(R.id.linkButton).isEnabled());
    }

    @Test
    public void noNotificationsShowTheEmptyView() {
        // With nothing stored the list is empty and the empty view is shown.
        assertEquals(View.VISIBLE, start(NotificationActivity.class, null).findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void singlePageLoadsUrlTracksItAndGoesHomeWhenFromPush() {
        // from_push marks the page as opened from a notification, so Back should go home.
        SinglePageActivity single = start(SinglePageActivity.class, page(SinglePageActivity.class).putExtra("from_push", true));
        assertEquals(URL, shadowOf(single.getWebView()).getLastLoadedUrl());
        assertEquals("Prices", single.getSupportActionBar().getTitle());
        // The track_pages default is true, so the page view is logged with the loaded URL.
        assertEquals("page view: " + URL, ShadowLog.getLogsForTag("AnalyticsHelper").get(0).msg);
        single.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(single));
    }

    @Test
    public void fullScreenLoadsUrlWithoutStatusBar() {
        FullScreenActivity full = start(FullScreenActivity.class, page(FullScreenActivity.class));
        assertEquals(URL, shadowOf(full.getWebView()).getLastLoadedUrl());
        assertTrue((full.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    /** Records what is asked of the WebView's find, which Robolectric's WebView does not do. */
    static class FindWebView extends WebView {
        /**
         * Each find call appends to this text, so one string records the order of the calls.
         */
        String asked = "";

        FindWebView(Context context) {
            super(context);
        }

        @Override
        public void findAllAsync(String find) {
            asked += find;
        }

        @Override
        public void findNext(boolean forward) {
            asked += forward ? " next" : " previous";
        }
    }

    @Test
    public void searchFindsQueryStepsThroughMatchesAndCountsThem() {
        SearchActivity search = start(SearchActivity.class, page(SearchActivity.class));
        FindWebView webView = new FindWebView(search);
        // Replacing the field after setup works because the search listeners read activity.webView
        // at each event.
        search.webView = webView;
        SearchView searchView = (SearchView) ((Toolbar) search.findViewById(R.id.toolBar)).getMenu().findItem(R.id.action_search).getActionView();
        // Gives the posted expand of the search view time to run before the check below.
        idleFor(200);
        assertFalse(searchView.isIconified());
        // With submit true, setQuery fires both a text change and a submit, and each calls
        // findAllAsync. asked ends as "bundlebundle next previous", which is why endsWith is
        // checked.
        searchView.setQuery("bundle", true);
        search.findViewById(R.id.rightArrow).performClick();
        search.findViewById(R.id.leftArrow).performClick();
        assertTrue(webView.asked.endsWith("bundle next previous"));

        FindResultListener count = new FindResultListener(search);
        // Ordinal 1 of 5 shows as "2/5"; zero matches show "0/0".
        count.onFindResultReceived(1, 5, true);
        assertEquals("2/5", search.countView.getText().toString());
        count.onFindResultReceived(0, 0, true);
        assertEquals("0/0", search.countView.getText().toString());
    }

    @Test
    public void switchingTrackingOffStopsPageViewsAndBackGoesHome() {
        SettingsActivity settings = start(SettingsActivity.class, null);
        // The settings screen places its preference fragment in R.id.content.
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content);
        ((SwitchPreference) fragment.findPreference("track_pages")).setChecked(false);
        start(SinglePageActivity.class, page(SinglePageActivity.class));
        // With tracking off, no page view is logged.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsHelper").isEmpty());
        settings.onBackPressed();
        // Back from settings starts MainActivity and finishes the settings screen.
        assertEquals(MainActivity.class.getName(), started(settings));
        assertTrue(settings.isFinishing());
    }
}
